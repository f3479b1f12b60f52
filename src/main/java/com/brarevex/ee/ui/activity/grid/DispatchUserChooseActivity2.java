package com.brarevex.ee.ui.activity.grid;

/**
 * The reminder-people picker of the delay application (ZgStartOrTransActivity). It chooses from
 * the same grid staff as DispatchUserChooseActivity and hands the pick back the same way.
 */
public class DispatchUserChooseActivity2 extends DispatchUserChooseActivity {
}
