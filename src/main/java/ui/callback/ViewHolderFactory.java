/*
 * Abstract factory that creates a SweetSimpleViewHolder for a parent ViewGroup; the type parameter
 * E does not appear in its signature.
 */
package ui.callback;

import android.view.ViewGroup;

import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder;

import org.jetbrains.annotations.NotNull;

public abstract class ViewHolderFactory<E> {
   @NotNull
    public abstract SweetSimpleViewHolder createViewHolder(@NotNull ViewGroup parent);
}
