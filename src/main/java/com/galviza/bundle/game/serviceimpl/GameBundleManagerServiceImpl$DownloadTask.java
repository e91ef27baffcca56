package com.galviza.bundle.game.serviceimpl;

import com.galviza.melnorix.bundle.game.api.GameBundle;

import java.io.File;

import org.spark.apkplug.service.AsyncEventListener;

/**
 * One bundle download of GameBundleManagerServiceImpl: the archive is written to tempFile and moved to
 * targetFile when complete (GameDownloadCompleteTask); installState is the state to go back to on failure.
 */
public final class GameBundleManagerServiceImpl$DownloadTask {
    public GameBundleManagerServiceImpl service;
    public AsyncEventListener listener;
    public boolean isUpdate;
    public GameBundle bundle;
    public String gameId;
    public File targetFile;
    public File tempFile;
    public GameBundle.INSTALL_STATE installState;
}
