/*
 * A Swing countdown window that reads a number of seconds from a text field, shows the remaining
 * time as hh:mm:ss in a large label and wires its buttons and File menu to listener objects that
 * each call back into one of the static methods here with this window. The remaining time lives in
 * a millisecond field read and written only through static synchronized accessors, which lock the
 * class object. A countdown runs on a daemon ClockThread kept in one field. start and reset
 * validate the field through enteredSeconds first. stop, close and exit end that thread before
 * anything else.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The countdown clock window: counts the entered number of seconds down to zero.
 */
public class MainFrame extends JFrame implements ConfigTarget {
   private final JLabel timeLabel;
   private final JTextField secondsField;
   /**
    * Remaining time in milliseconds. Reach it only through the synchronized accessors below,
    * because it is also handed to the clock thread.
    */
   private long remainingTime;
   /**
    * The running clock, or null when none runs. stop sets it back to null, so a later pause or
    * stop does nothing.
    */
   private ClockThread clock;

   public MainFrame() {
      super("Countdown");
      // formatTime(0) gives "00:00:00" until a countdown is started or reset.
      timeLabel = new JLabel(formatTime(0), SwingConstants.CENTER);
      timeLabel.setFont(timeLabel.getFont().deriveFont(Font.BOLD, 32f));
      secondsField = new JTextField("60", 8);

      JPanel input = new JPanel(new FlowLayout());
      input.add(new JLabel("Seconds:"));
      input.add(secondsField);
      JPanel buttons = new JPanel(new FlowLayout());
      buttons.add(button("Start", new StartActionListener(this)));
      buttons.add(button("Stop", new StopActionListener(this)));
      buttons.add(button("Pause", new PauseActionListener(this)));
      buttons.add(button("Reset", new ResetActionListener(this)));
      buttons.add(button("Clear", new ClearActionListener(this)));

      JMenu file = new JMenu("File");
      file.add(menuItem("Open...", new OpenActionListener(this)));
      file.add(menuItem("Save...", new SaveActionListener(this)));
      file.addSeparator();
      file.add(menuItem("Close", new CloseActionListener(this)));
      file.add(menuItem("Exit", new ExitActionListener(this)));
      JMenuBar menuBar = new JMenuBar();
      menuBar.add(file);
      setJMenuBar(menuBar);

      getContentPane().add(timeLabel, BorderLayout.NORTH);
      getContentPane().add(input, BorderLayout.CENTER);
      getContentPane().add(buttons, BorderLayout.SOUTH);
      // The window does not close itself. Closing goes through the ExitWindowListener added below.
      setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      addWindowListener(new ExitWindowListener(this));
      pack();
      setLocationRelativeTo(null);
   }

   private static JButton button(String text, ActionListener listener) {
      JButton button = new JButton(text);
      button.addActionListener(listener);
      return button;
   }

   private static JMenuItem menuItem(String text, ActionListener listener) {
      JMenuItem item = new JMenuItem(text);
      item.addActionListener(listener);
      return item;
   }

   public static void main(String[] args) {
      // The window is built and shown on the event dispatch thread, as Swing requires.
      SwingUtilities.invokeLater(() -> new MainFrame().setVisible(true));
   }

   /**
    * Formats milliseconds as hours:minutes:seconds.
    */
   public String formatTime(long millis) {
      // Negative input is clamped to zero and the milliseconds are truncated to whole seconds. For
      // example, 3725999 ms gives 3725 s and "01:02:05". Hours are not wrapped, so 360000 s shows
      // "100:00:00".
      long seconds = Math.max(0, millis) / 1000;
      return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
   }

   /**
    * Reads the entered seconds; shows a message and returns -1 when they are not a positive number.
    */
   private static long enteredSeconds(MainFrame owner) {
      String text = owner.secondsField.getText().trim();
      try {
         long seconds = Long.parseLong(text);
         // The upper bound is 2147483 seconds, so the later (int) cast and seconds * 1000 cannot
         // overflow an int. An input of "0", "-5", "abc", "" or "3000000" falls through to the
         // warning.
         if (seconds > 0 && seconds <= Integer.MAX_VALUE / 1000) {
            return seconds;
         }
      } catch (NumberFormatException e) {
         // refused below
      }
      JOptionPane.showMessageDialog(owner, "Please enter the countdown as a positive whole number of seconds.",
            "Countdown", JOptionPane.WARNING_MESSAGE);
      return -1;
   }

   static void start(MainFrame owner) {
      long seconds = enteredSeconds(owner);
      if (seconds < 0) {
         return;
      }
      // Any earlier clock is ended first, so this window's field never refers to more than one
      // running clock.
      stop(owner);
      owner.clock = new ClockThread(owner);
      owner.clock.setIntervalSeconds((int) seconds);
      // The label shows whatever getRemainingTime holds right after the interval is set, before
      // the thread starts.
      owner.timeLabel.setText(owner.formatTime(getRemainingTime(owner)));
      // As a daemon, the clock thread does not keep the JVM alive once the windows are gone.
      owner.clock.setDaemon(true);
      owner.clock.start();
   }

   static void stop(MainFrame owner) {
      if (owner.clock != null) {
         owner.clock.requestStop();
         // The interrupt wakes the thread if it is sleeping or waiting, so the stop request is
         // seen at once and not after the current wait.
         owner.clock.interrupt();
         owner.clock = null;
      }
   }

   static void pause(MainFrame owner) {
      if (owner.clock != null) {
         owner.clock.togglePaused();
      }
   }

   static void reset(MainFrame owner) {
      long seconds = enteredSeconds(owner);
      if (seconds < 0) {
         return;
      }
      // This only sets the remaining time and label, leaving any running clock alone. For example,
      // 60 becomes 60000 ms and "00:01:00".
      setRemainingTime(owner, seconds * 1000);
      owner.timeLabel.setText(owner.formatTime(getRemainingTime(owner)));
   }

   static void clear(MainFrame owner) {
      // The empty field is refused by the next start or reset, which shows the warning.
      owner.secondsField.setText("");
   }

   static void open(MainFrame owner) {
      JFileChooser chooser = new JFileChooser();
      if (chooser.showOpenDialog(owner) != JFileChooser.APPROVE_OPTION) {
         return;
      }
      File file = chooser.getSelectedFile();
      try {
         // The whole file is read as UTF-8 and trimmed into the field unchecked. It is validated
         // only when start or reset reads it.
         owner.secondsField.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
      } catch (IOException e) {
         JOptionPane.showMessageDialog(owner, "Could not read " + file + ": " + e.getMessage(),
               "Countdown", JOptionPane.ERROR_MESSAGE);
      }
   }

   static void save(MainFrame owner) {
      JFileChooser chooser = new JFileChooser();
      if (chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION) {
         return;
      }
      File file = chooser.getSelectedFile();
      try {
         // Files.write with no options creates the file or truncates an existing one.
         Files.write(file.toPath(), owner.secondsField.getText().trim().getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
         JOptionPane.showMessageDialog(owner, "Could not write " + file + ": " + e.getMessage(),
               "Countdown", JOptionPane.ERROR_MESSAGE);
      }
   }

   static void close(MainFrame owner) {
      stop(owner);
      owner.dispose();
   }

   static void exit(MainFrame owner) {
      stop(owner);
      owner.dispose();
      // Unlike close, this also ends the JVM with status 0, after the clock is stopped and the
      // window disposed.
      System.exit(0);
   }

   static synchronized void setRemainingTime(MainFrame owner, long millis) {
      owner.remainingTime = millis;
   }

   static synchronized void reduceRemainingTime(MainFrame owner, long millis) {
      owner.remainingTime -= millis;
   }

   static synchronized long getRemainingTime(MainFrame owner) {
      return owner.remainingTime;
   }

   static JLabel getTimeLabel(MainFrame owner) {
      return owner.timeLabel;
   }

   /**
    * The window's own finishing step, run by the clock thread once the time is up.
    */
   static MainFrame getOnFinished(MainFrame owner) {
      return owner;
   }

   void finish() {
      // finish may be called off the event thread, so the label change and beep are queued onto
      // it.
      SwingUtilities.invokeLater(() -> {
         timeLabel.setText("Time is up!");
         Toolkit.getDefaultToolkit().beep();
      });
   }
}
