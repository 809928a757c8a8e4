package com.hihonor.smartservice.biz.game.presentation.`const`

import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo

/**
 * The mini-game card's head as the cloud last sent it (title, logo and the "more" link), and the
 * view types of the card.
 */
object GameConst {
    /**
     * Only the title has a default value; the logo and the link start as null.
     */
    var cardTitle: String? = "小游戏"
    var logoUrl: String? = null
    var cardLink: GameLinkInfo? = null

    /**
     * The head under the names the remote views read.
     */
    object RemoteViewType {
        /**
         * These are getters, so each read returns the current value of the outer fields rather
         * than a snapshot.
         */
        val title get() = cardTitle
        val logoUrl get() = GameConst.logoUrl
        val linkInfo get() = cardLink
    }

    /**
     * The view to build ([type]: 1 try more games, 2 no network, 3 default, 10 the games, 12 the
     * games on update, 13 none) and whether the data still needs loading ([result]).
     */
    class GameRemoteViewType(val type: Int, val result: Boolean)
}
