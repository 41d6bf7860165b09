/*
 * Abstract Hilt-enabled fragment base with no members of its own.
 */
package com.telrotro.fonts.ui.base;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public abstract class BaseFragment extends Hilt_BaseFragment  {

}
