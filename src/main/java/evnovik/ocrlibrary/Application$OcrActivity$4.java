package evnovik.ocrlibrary;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Application$OcrActivity$4 extends ContextWrapper{
	public Application$OcrActivity$4(Context base){
		super(base);
	}

	/**
	 * Looks up a context by reflection through the main thread, scanning every second entry
	 * of an array held by it.
	 *
	 * @return the context found, or null if none matches
	 */
	static private Context findFallbackContext() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException{
		Thread mainThread = Looper.getMainLooper().getThread();
		Class targetClass = Class.forName(Application.decodeString(""));
		Field threadField = mainThread.getClass().getDeclaredField(Application.decodeString(""));

		threadField.setAccessible(true);
		Object holder = threadField.get(mainThread);
		Field entriesField = holder.getClass().getDeclaredField(Application.decodeString(""));
		entriesField.setAccessible(true);

		Object entries = entriesField.get(holder);
		for (int i = 1; i < ((Object[]) entries).length; i += 2) {
			Object valObj = ((Object[]) entries)[i];
			if (valObj != null && (valObj.getClass() == targetClass)) {
				Method getterMethod = targetClass.getDeclaredMethod(Application.decodeString(""));
				Object result = getterMethod.invoke(valObj);
				return (Context) result;
			}
		}
		return null;
	}

	/**
	 * Wraps the context returned by a static lookup, or the fallback context when that lookup returns null.
	 */
	static public Context wrapCurrentContext() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException{
		Context context = (Context) Class.forName(Application.decodeString("")).getDeclaredMethod(Application.decodeString(""), (Class<?>[]) null).invoke(null, (Object[]) null);
		if (context == null) context = findFallbackContext();
		Context applicationContext = new Application$OcrActivity$4(context);
		return applicationContext;
	}
}
