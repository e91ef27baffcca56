/*
 * Abstract factory whose subclasses build a non-null SweetSimpleViewHolder for a given parent view
 * group.
 */
package app.ui.list;

import android.view.ViewGroup;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * ViewHolder 工厂
 */
public abstract class BaseViewHolderFactory {
    @NotNull
    public abstract SweetSimpleViewHolder createViewHolder(@NotNull ViewGroup parent);
}
