package unnamed;

/**
 * A window that the Show and Hide buttons of a {@link ControlPanel} can show and hide.
 */
public interface ConfigTarget {
   void show();

   void hide();
}
