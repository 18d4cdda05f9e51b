package com.m2.view;

import android.content.Context;

/**
 * MVP view: the presenters reach the screen's context through it.
 */
public interface BaseView {
    Context getTContext();
}
