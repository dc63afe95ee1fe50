package com.valletra.iciciprulife.api.generic;

import com.valletra.iciciprulife.api.base.BaseResponse;

/**
 * The envelope of the generic service's replies, the same as the other services'.
 */
public class GenericResponse<T> extends BaseResponse<T> {
}
