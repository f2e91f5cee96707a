package com.elvitec.note.base;

import androidx.viewbinding.ViewBinding;

/**
 * Base for fragments whose layout comes from the VB type argument: BaseFragment under the name
 * that the view-binding fragments extend.
 */
public class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> {
}
