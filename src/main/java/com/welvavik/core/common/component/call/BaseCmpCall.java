package com.welvavik.core.common.component.call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type argument of the subclass is the type of the answer that CmpDispatcher checks.
 */
public class BaseCmpCall<T> {

    public Type getResultType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Class<?> getClassType() {
        Type type = getResultType();
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }
}
