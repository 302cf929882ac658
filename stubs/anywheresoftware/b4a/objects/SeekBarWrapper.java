// Stand-in for the runtime's SeekBar wrapper.
package anywheresoftware.b4a.objects;

public class SeekBarWrapper extends ViewWrapper<android.widget.SeekBar> {
}
