// Stand-in for Snake's EnableDragToClose annotation (com.youngfeng.snake.annotations): marks an Activity as closable by dragging; nothing here acts on it.
package com.youngfeng.snake.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnableDragToClose {
}
