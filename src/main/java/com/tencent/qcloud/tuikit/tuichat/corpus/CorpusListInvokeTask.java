/*
 * Lets one Function0 class stand in for three item callbacks: kind 0 calls
 * CorpusTextAdapter.onItemAction, kind 1 calls CorpusVoiceAdapter.onItemAction, and any other kind
 * calls TitleWearAdapter.onItemClick and returns Unit. thiz and data are cast by kind inside
 * invoke, so a mismatched pair fails with a ClassCastException only when the task runs.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus;

import wear.ui.TitleWearAdapter;

import com.tencent.qcloud.tuikit.tuichat.model.CorpusList;
import com.galviza.audiolive.common.data.IKeep;
import com.galviza.audiolive.common.data.badge.TitleDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CorpusListInvokeTask implements Function0 {
    public final int kind;
    public final Object thiz;
    public final IKeep data;
    public final int position;

    public CorpusListInvokeTask(Object thiz, IKeep data, int position, int kind) {
        this.kind = kind;
        this.thiz = thiz;
        this.data = data;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CorpusTextAdapter.onItemAction((CorpusTextAdapter) thiz, (CorpusList) data, position);
            case 1:
                return CorpusVoiceAdapter.onItemAction((CorpusVoiceAdapter) thiz, (CorpusList) data, position);
            default:
                ((TitleWearAdapter) thiz).onItemClick((TitleDetailData) data, position);
                return Unit.INSTANCE;
        }
    }
}
