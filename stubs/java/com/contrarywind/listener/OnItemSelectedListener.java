// Stand-in for contrarywind WheelView 4.x OnItemSelectedListener (com.contrarywind.listener): told the index a wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
