package com.brarevex.ee.utils.inject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the @ViewInject fields of an object, its superclasses' included, from a view tree.
 */
public class ViewInjectUtil {

    /**
     * Binds from the activity's content view, so it must run after setContentView.
     */
    public static void initInActivity(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * Binds the fields of target (fragment, holder, dialog, layout...) from view.
     */
    public static void initNotInActivity(Object target, View view) {
        inject(target, view);
    }

    private static void inject(Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        Class<?> clazz = target.getClass();
        // The walk ends at the first framework or library class; only the app's classes carry
        // @ViewInject.
        while (clazz != null && clazz.getName().startsWith("com.brarevex.ee.")) {
            for (Field field : clazz.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(inject.id());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException("cannot inject " + field.getName(), e);
                }
                if (inject.needClick() && target instanceof View.OnClickListener) {
                    view.setOnClickListener((View.OnClickListener) target);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
