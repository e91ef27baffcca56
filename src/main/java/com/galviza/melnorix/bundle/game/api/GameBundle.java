/*
 * Holds one game bundle's id, name, version, install state, download level, enabled flag and URL,
 * usually built from a JSON record by fromJson. New instances start UNINSTALLED with download
 * level ANY. Whenever the install state is set to INSTALLED, a UrlEvent carrying the game id is
 * posted through RxBus.Holder.INSTANCE.
 */
package com.galviza.melnorix.bundle.game.api;

import app.data.model.Version;
import app.util2.RxBus;
import event.UrlEvent;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameBundle {
    public String gameId;
    public String gameName;
    public Version version;
    public INSTALL_STATE installState;

    /**
     * The field is stored before the event is posted, so the new state is already in place when
     * the post happens; every call with INSTALLED posts again, including repeated calls.
     */
    public void setInstallState(INSTALL_STATE installState) {
        this.installState = installState;
        if (INSTALL_STATE.INSTALLED == installState) {
            ThreadPoolExecutor executor = RxBus.EXECUTOR;
            RxBus.Holder.INSTANCE.post(new UrlEvent(gameId));
        }
    }

    /**
     * The version of the bundle as installed; read as bundleInfo by the game screens.
     */
    public Version getBundleInfo() {
        return version;
    }

    public DOWNLOAD_LEVEL downloadLevel;
    public boolean enabled;
    public enum INSTALL_STATE {
        UNINSTALLED,
        INSTALLED,
        INSTALLING,
        NEED_UPDATE,
        WAITTING_FOR_INSTALL
    }

    public enum DOWNLOAD_LEVEL {
        ANY,
        WIFI,
        NONE
    }

    public String url;

    public enum GAME_TYPE{
        HTML,
        BUNDLE
    }

    public GameBundle(){
        installState = INSTALL_STATE.UNINSTALLED;
        downloadLevel = DOWNLOAD_LEVEL.ANY;
        GAME_TYPE gameType = GAME_TYPE.HTML;
    }

    /**
     * gameId and version are required; gameName, downloadLevel and url are read only when present,
     * so absent keys keep the constructor defaults (download level ANY, others null).
     */
    public static GameBundle fromJson(JSONObject jsonObject){
        GameBundle gameBundle = new GameBundle();
        try {
            gameBundle.gameId = jsonObject.getString("gameId");
            String version = jsonObject.getString("version");
            gameBundle.version = new Version(version, 1);
            if(jsonObject.has("gameName")){
                gameBundle.gameName = jsonObject.getString("gameName");
            }
            if(jsonObject.has("downloadLevel")){
                String downloadLevel = jsonObject.getString("downloadLevel");
                // Matching is exact and case-sensitive: "any" gives ANY, "wifi" gives WIFI, and
                // any other value, such as "WIFI" or "", gives NONE.
                if("any".equals(downloadLevel)){
                    gameBundle.downloadLevel = DOWNLOAD_LEVEL.ANY;
                }else if("wifi".equals(downloadLevel)){
                    gameBundle.downloadLevel = DOWNLOAD_LEVEL.WIFI;
                }else {
                    gameBundle.downloadLevel = DOWNLOAD_LEVEL.NONE;
                }
            }
            if(jsonObject.has("url")){
                gameBundle.url = jsonObject.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            gameBundle = null;
        }
        return gameBundle;
    }
}
