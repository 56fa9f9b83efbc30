package unnamed;

public class ClockThread extends Thread {
   private long remainingTime;
      private long lastUpdate;
   private static final int TICK_MILLIS=1000;
   private volatile boolean paused;
   private volatile boolean stopRequested;
private final MainFrame owner;

private static String prefix="";

   // decodes the obfuscated prefix string
   static {
      char[] chars="".toCharArray();
      for (int i=0; i<chars.length; i++) {
         int key;
         switch (i%5) {
         case 0: key=101; break;
         case 1: key=100; break;
         case 2: key=6; break;
         case 3: key=36; break;
         default: key=110; break;
         }
         chars[i]=(char)(chars[i]^key);
      }
      prefix=new String(chars).intern();
   }
   
   public ClockThread(MainFrame owner) {
      super();
this.owner = owner;
      this.paused = false;
      this.stopRequested = false;
   }
   
   public void setIntervalSeconds(int interval) {
      MainFrame.setRemainingTime(owner, interval * 1000);
   }
   
   public void togglePaused() {
      this.paused = !this.paused;
   }
   
   public void pause() {
      this.paused = true;
   }
   
   /**
    * Counts down one tick and updates the label; returns true once the time has run out.
    */
   public boolean tick() {
      if (paused) {
         return false;
      }
      MainFrame.reduceRemainingTime(owner, TICK_MILLIS);
      String s = owner.formatTime(MainFrame.getRemainingTime(owner));
      if (MainFrame.getRemainingTime(owner) <= 0) {
          MainFrame.getTimeLabel(owner).setText(prefix+s);
         return true;
      } else {
          MainFrame.getTimeLabel(owner).setText(prefix+s);
         return false;
      }
   }
   
   public void requestStop() {
      this.stopRequested = true;
   }
   
   public void run() {
      for(;;) {
         try {
            Thread.sleep(TICK_MILLIS);
            if (this.stopRequested) {
               return;
            } else if (tick()) {
               break;
            }
         } catch (Exception e) {
            // keep ticking after an interruption
         }
      }
if (MainFrame.getOnFinished(owner) != null) {
MainFrame.getOnFinished(owner).finish();
}
   }
}
