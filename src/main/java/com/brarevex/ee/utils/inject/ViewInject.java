package com.brarevex.ee.utils.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field to be filled by ViewInjectUtil from the view with this id. With needClick the
 * owner, when it is a View.OnClickListener, is set as the view's click listener.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {

    int id();

    boolean needClick() default false;
}
