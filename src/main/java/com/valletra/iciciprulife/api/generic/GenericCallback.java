package com.valletra.iciciprulife.api.generic;

import java.util.ArrayList;

public interface GenericCallback {

    void onSuccess(ArrayList<?> list);

    void onFailure(String message);
}
