/*
 * Callback base whose public call passes its varargs straight to the subclass's callback.
 */
package com.m2.widget.pop;

public abstract class XCallbackListener{

	public void call(Object... objs) {
		callback(objs);
	}
	protected abstract void callback(Object... objs);
	
}
