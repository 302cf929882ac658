// Stand-in for the reflection library: fields and methods of Target reached by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	/** The value of the field, declared in Target's class or any class above it. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls Target's public method whose parameter types are given by class name. */
	public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = Class.forName(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, params);
	}
}
