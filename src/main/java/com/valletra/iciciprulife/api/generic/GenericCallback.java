/*
 * List-result callback for the generic service; it adds nothing to BaseCallbackForList.
 */
package com.valletra.iciciprulife.api.generic;

import com.valletra.iciciprulife.api.base.BaseCallbackForList;

public interface GenericCallback extends BaseCallbackForList {
}
