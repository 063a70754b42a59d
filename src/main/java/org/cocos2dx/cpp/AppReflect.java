package org.cocos2dx.cpp;

// The game's callbacks, implemented on the C++ side.
public class AppReflect {
	public static native void PaySuc(String info);

	public static native void LoginSuc(long uid, String name, String session);
}
