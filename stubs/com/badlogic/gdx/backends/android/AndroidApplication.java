// Stand-in for libGDX's Android backend (gdx-backend-android is served, but needs its native library and
// EGL, which do not run under Robolectric): only the members this app calls. A plain renderer host: the
// game's create() and render() run on the main looper, Gdx.gl draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;

public class AndroidApplication extends Activity {

    /**
     * Returns the game's view. Once attached it runs listener.create(), then listener.render() about
     * every 16 ms, and hands its touches to the input processor the game sets.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        GameView view = new GameView(this, listener);
        Gdx.graphics = view.graphics;
        Gdx.input = view.input;
        AssetManager assets = getAssets();
        // Only internal() is answered, with a handle that reads the app's assets; classpath,
        // local, external and absolute files throw UnsupportedOperationException here, unlike
        // libGDX.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[]{Files.class},
                (proxy, method, args) -> { // internal files are the app's assets, as on Android
                    if (!method.getName().equals("internal")) throw new UnsupportedOperationException(method.getName());
                    return new AssetHandle(assets, (String) args[0]);
                });
        // Every GL call returns null here, so a GL20 method with a primitive return type, such as
        // glGetError, throws NullPointerException when called, unlike libGDX, which calls OpenGL
        // ES.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[]{GL20.class}, (proxy, method, args) -> null); // the void GL calls do nothing
        return view;
    }

    public Context getContext() {
        return this;
    }

    private static final class GameView extends View implements Runnable {
        final ApplicationListener listener;
        final ViewGraphics graphics = new ViewGraphics(this);
        final ViewInput input = new ViewInput();
        boolean created;
        long lastFrame;

        GameView(Context context, ApplicationListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            lastFrame = SystemClock.uptimeMillis();
            post(this);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(this);
            super.onDetachedFromWindow();
        }

        /** One frame. */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            graphics.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (!created) {
                created = true;
                // This host never calls the listener's resize, pause, resume or dispose, unlike
                // libGDX's Android backend, which calls them as the surface and activity change.
                listener.create();
            }
            listener.render();
            postDelayed(this, 16);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (input.processor != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)) {
                int i = event.getActionIndex();
                // Only touch-down reaches the processor; touchUp and touchDragged are never sent
                // here, unlike libGDX.
                input.processor.touchDown((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), Input.Buttons.LEFT);
            }
            return true;
        }
    }

    /** Size of the game view and time between its frames. */
    private static final class ViewGraphics extends MockGraphics {
        final View view;
        float delta;

        ViewGraphics(View view) {
            this.view = view;
        }

        @Override
        public int getWidth() {
            return view.getWidth();
        }

        @Override
        public int getHeight() {
            return view.getHeight();
        }

        @Override
        public float getDeltaTime() {
            return delta;
        }
    }

    private static final class ViewInput extends MockInput {
        InputProcessor processor;

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    }

    private static final class AssetHandle extends FileHandle {
        final AssetManager assets;

        AssetHandle(AssetManager assets, String path) {
            super(path, Files.FileType.Internal);
            this.assets = assets;
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(path());
            } catch (IOException e) {
                throw new GdxRuntimeException("Cannot open asset " + path(), e);
            }
        }
    }
}
