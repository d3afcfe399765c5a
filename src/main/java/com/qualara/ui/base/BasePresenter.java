package com.qualara.ui.base;

/**
 * A screen's presenter. The base screens call loadData(false) for the first load and
 * loadData(true) to reload; start is the screen's own next step (the lists load their
 * next page with it).
 */
public interface BasePresenter {

    void start();

    void loadData(boolean refresh);
}
