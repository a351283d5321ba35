package org.velmefen.irananime.utils;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * The application class. It sets up Hawk before any screen reads or writes it, and keeps the
 * instance for code that has no Context of its own (RetrofitClient, Glide calls in the splash).
 */
public class MyAppClass extends Application {

    private static MyAppClass mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getContext is not null for anything that runs from here on.
        mInstance = this;
        // Hawk must be initialised before any get or put. Application.onCreate runs before any
        // activity starts.
        Hawk.init(this).build();
    }

    /**
     * The application context; null until onCreate has run.
     */
    public static Context getContext() {
        return mInstance;
    }

    /**
     * Same object as getContext. Null before onCreate.
     */
    public static MyAppClass getInstance() {
        return mInstance;
    }
}
