// Stand-in for Play's in-app update service, which talks to the Play Store app and can't be had
// here: told a task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
