// Stand-in for the runtime's activity marker: the activities the compiler writes implement it.
package anywheresoftware.b4a;

public interface B4AActivity {
}
