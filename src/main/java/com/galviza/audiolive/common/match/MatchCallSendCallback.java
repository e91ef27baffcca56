package com.galviza.audiolive.common.match;

import android.os.Handler;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.galviza.audiolive.common.data.CallMaterData;
import com.galviza.audiolive.common.utils.ToastUtils2;

import crypto.Digest;

import prng.DrbgFactory;
import prng.EntropySource;

import drbg.Drbg;
import drbg.DrbgState;
import drbg.DrbgUtils;

import kotlin.jvm.functions.Function3;

/**
 * Serves both as the IM send callback of a match call and as a SHA-512 hash DRBG factory;
 * the three fields hold the values of whichever role the instance was created for.
 */
public final class MatchCallSendCallback implements V2TIMCallback, DrbgFactory {
    public final Object callback;
    public final Object viewModel;
    public final Object callData;

    public MatchCallSendCallback(Object familyTransferCallback, Object matchCallViewModel, Object callMaterData) {
        this.callback = familyTransferCallback;
        this.viewModel = matchCallViewModel;
        this.callData = callMaterData;
    }

    // Builds a hash DRBG seeded from the entropy source, the nonce and the personalization bytes.
    @Override
    public Drbg get(EntropySource entropySource) {
        Object one = DrbgState.ONE;
        Digest digest = (Digest) this.callback;
        byte[] personalization = (byte[]) this.callData;
        byte[] nonce = (byte[]) this.viewModel;
        DrbgState drbg = new DrbgState();
        if (256 > ((Integer) DrbgUtils.maxSecurityStrengths.get("SHA-512")).intValue()) {
            throw new IllegalArgumentException("Requested security strength is not supported by the derivation function");
        }
        if (entropySource.entropySize() < 256) {
            throw new IllegalArgumentException("Not enough entropy for security strength required");
        }
        drbg.digest = digest;
        drbg.entropySource = entropySource;
        drbg.securityStrength = 256;
        int seedLength = (Integer) DrbgState.seedLengths.get("SHA-512");
        drbg.seedLength = seedLength;
        byte[] entropy = drbg.entropySource.getEntropy();
        if (entropy.length < (drbg.securityStrength + 7) / 8) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }
        byte[] seed = DrbgUtils.hashDf(digest, org.spongycastle.util.Arrays.concatenate(entropy, nonce, personalization), seedLength);
        drbg.seedV = seed;
        byte[] prefixedSeed = new byte[seed.length + 1];
        System.arraycopy(seed, 0, prefixedSeed, 1, seed.length);
        drbg.constantC = DrbgUtils.hashDf(digest, prefixedSeed, seedLength);
        drbg.reseedCounter = 1L;
        return drbg;
    }

    @Override
    public void onError(int code, String desc) {
        Handler handler = ToastUtils2.mainHandler;
        MatchCallViewModel matchCallViewModel = (MatchCallViewModel) this.viewModel;
        matchCallViewModel.matchDialFail(((CallMaterData) this.callData).getRecordId());
        ((Function3) this.callback).invoke(Boolean.FALSE, "IM code=" + code + ", msg=" + desc, matchCallViewModel.createCallRes);
    }

    @Override
    public void onSuccess() {
        ((Function3) this.callback).invoke(Boolean.TRUE, null, ((MatchCallViewModel) this.viewModel).createCallRes);
    }
}
