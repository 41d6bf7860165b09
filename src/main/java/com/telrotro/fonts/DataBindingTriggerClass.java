package com.telrotro.fonts;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is used as a trigger for this module to use data binding on existing projects. If
 * you have, or plan to have, some libraries depending on this one that are going to use data
 * binding, they need to declare their own DataBindingComponent.
 * We need at least one public (or protected) class in this package (or sub-package) so the
 * file name will be consistent by the data binding expectations.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
