/*
 * Small working replacement for the view-binding helper (com.dylanc viewbinding-base): finds the
 * ViewBinding type argument on the caller's class or one of its superclasses and calls that
 * binding's static inflate / bind.
 */
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {
    private ViewBindingUtil() {
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        return call(genericOwner, "inflate", LayoutInflater.class, inflater);
    }

    public static <VB extends ViewBinding> VB bindViewWithGeneric(Object genericOwner, View view) {
        return call(genericOwner, "bind", View.class, view);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB call(Object owner, String method, Class<?> argType, Object arg) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                if (t instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) t)) {
                    try {
                        return (VB) ((Class<?>) t).getMethod(method, argType).invoke(null, arg);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + owner.getClass());
    }
}
