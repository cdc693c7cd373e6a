/*
 * Contract for objects that hook into views of the classes they support.
 */
package com.soltefen.mobile.viewadapter;

import android.view.View;

public interface ViewAdapter {

	boolean attach(View view);

	boolean detach(View view);

	boolean isSupported(View view);

	boolean isSupportedClass(Class<?> clazz);
}
