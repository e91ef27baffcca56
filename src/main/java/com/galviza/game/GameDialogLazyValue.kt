/*
 * Lazily supplies one of three values for a GameDialogFragment, picked by an integer: 0 reads the
 * gameId argument, 1 reads the ratio argument, and any other number inflates a new
 * ActivityGameMainBinding.
 */
package com.galviza.game

import com.galviza.game.databinding.ActivityGameMainBinding
import kotlin.jvm.functions.Function0

class GameDialogLazyValue(
    private val gameDialogFragment: GameDialogFragment,
    private val name: Int
) : Function0<Any?> {




    override fun invoke(): Any? {
        return when (name) {
            //游戏ID
            0 -> {
                // Null when the fragment has no arguments bundle or the key is absent.
                gameDialogFragment.arguments?.getString("gameId")
            }

            //布局尺寸大小
            1 -> {
                gameDialogFragment.arguments?.getString("ratio")
            }

            else -> {
                ActivityGameMainBinding.inflate(gameDialogFragment.layoutInflater)
            }
        }
    }
}
