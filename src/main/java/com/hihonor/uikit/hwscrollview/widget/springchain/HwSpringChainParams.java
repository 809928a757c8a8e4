/*
 * Holds the tuning values the spring chain manager reads: control stiffness and damping for normal
 * motion, separate values for spring-back past an edge, the chain's damping and stiffness
 * transfers, a delay, the fling constant kval and fixed move thresholds. Setters return this so
 * calls chain. Transfers and the delay reach a built chain only through createChildrenSpringChains
 * or updateSpringChainParam, while control and over-scroll values are read again at each release.
 */
package com.hihonor.uikit.hwscrollview.widget.springchain;

import unnamed.CurveTransfer;
import unnamed.ProportionalTransfer;
import unnamed.Transfer;

/**
 * 弹性链参数类
 *
 */
public class HwSpringChainParams {
    /**
     * The over-scroll pair is used only when springing back past an edge.
     */
    private static final int DEFAULT_CONTROL_STIFFNESS = 160;
    private static final int DEFAULT_OVER_CONTROL_STIFFNESS = 100;
    private static final int DEFAULT_CONTROL_DAMPING = 60;
    private static final int DEFAULT_OVER_CONTROL_DAMPING = 20;
    /**
     * Move thresholds in raw pixels for handleRowMove; fixed, with getters only.
     */
    private static final int MIN_SPRING_DELTA = 3;
    private static final int MIN_SPRING_DISTANCE = 20;

    private float controlStiffness = DEFAULT_CONTROL_STIFFNESS;

    private float overControlStiffness = DEFAULT_OVER_CONTROL_STIFFNESS;

    private float controlDamping = DEFAULT_CONTROL_DAMPING;

    private float overControlDamping = DEFAULT_OVER_CONTROL_DAMPING;

    /**
     * Both transfers start as CurveTransfer, so the curve K setters act until a proportional
     * transfer is set.
     */
    private Transfer<Float> dampingTransfer = new CurveTransfer();

    private Transfer<Float> stiffnessTransfer = new CurveTransfer();

    /**
     * Applied to the chain only by updateSpringChainParam.
     */
    private long delay = 0L;

    /**
     * K used when the set...Transfer() methods build a new transfer; no method here changes it, so
     * it stays 0.
     */
    private float stiffnessTransferK = 0;

    private float dampingTransferK = 0;

    /**
     * Divisor for fling friction; 0 or less leaves the friction unchanged.
     */
    private float kval = 0;

    /**
     * Sets K on the current damping transfer only if it is a CurveTransfer; otherwise the call has
     * no effect.
     */
    public HwSpringChainParams setCurveDampingTransferK(float kVal) {
        if (dampingTransfer instanceof CurveTransfer) {
            ((CurveTransfer) dampingTransfer).setK(kVal);
        }
        return this;
    }

    public HwSpringChainParams setCurveStiffnessTransferK(float kVal) {
        if (stiffnessTransfer instanceof CurveTransfer) {
            ((CurveTransfer) stiffnessTransfer).setK(kVal);
        }
        return this;
    }

    /**
     * Acts only when the damping transfer is a ProportionalTransfer; otherwise it has no effect.
     */
    public HwSpringChainParams setProportionalDampingTransferK(float kVal) {
        if (dampingTransfer instanceof ProportionalTransfer) {
            ((ProportionalTransfer) dampingTransfer).setK(kVal);
        }
        return this;
    }

    public HwSpringChainParams setProportionalStiffnessTransferK(float kVal) {
        if (stiffnessTransfer instanceof ProportionalTransfer) {
            ((ProportionalTransfer) stiffnessTransfer).setK(kVal);
        }
        return this;
    }

    public float getControlDamping() {
        return controlDamping;
    }

    public float getControlStiffness() {
        return controlStiffness;
    }

    public Transfer<Float> getDampingTransfer() {
        return dampingTransfer;
    }

    public long getDelay() {
        return delay;
    }

    public float getKval() {
        return kval;
    }

    public int getMinSpringDelta() {
        return MIN_SPRING_DELTA;
    }

    public int getMinSpringDistance() {
        return MIN_SPRING_DISTANCE;
    }

    public float getOverControlDamping() {
        return overControlDamping;
    }

    public float getOverControlStiffness() {
        return overControlStiffness;
    }

    public Transfer<Float> getStiffnessTransfer() {
        return stiffnessTransfer;
    }

    public HwSpringChainParams setControlDamping(float controlDamping) {
        this.controlDamping = controlDamping;
        return this;
    }

    public HwSpringChainParams setControlStiffness(float controlStiffness) {
        this.controlStiffness = controlStiffness;
        return this;
    }

    /**
     * Replaces the damping transfer with a new CurveTransfer built from dampingTransferK; set K
     * afterwards with setCurveDampingTransferK.
     */
    public HwSpringChainParams setCurveDampingTransfer() {
        this.dampingTransfer = new CurveTransfer(dampingTransferK);
        return this;
    }

    public HwSpringChainParams setCurveStiffnessTransfer() {
        this.stiffnessTransfer = new CurveTransfer(stiffnessTransferK);
        return this;
    }

    /**
     * The chain receives this object when it is built or when updateSpringChainParam runs.
     */
    public HwSpringChainParams setDampingTransfer(Transfer<Float> dampingTransfer) {
        this.dampingTransfer = dampingTransfer;
        return this;
    }

    public HwSpringChainParams setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public HwSpringChainParams setKval(float kval) {
        this.kval = kval;
        return this;
    }

    public HwSpringChainParams setOverControlDamping(float overControlDamping) {
        this.overControlDamping = overControlDamping;
        return this;
    }

    public HwSpringChainParams setOverControlStiffness(float overControlStiffness) {
        this.overControlStiffness = overControlStiffness;
        return this;
    }

    /**
     * After this call the curve K setter for damping has no effect until a CurveTransfer is set
     * again.
     */
    public HwSpringChainParams setProportionalDampingTransfer() {
        this.dampingTransfer = new ProportionalTransfer(dampingTransferK);
        return this;
    }

    public HwSpringChainParams setProportionalStiffnessTransfer() {
        this.stiffnessTransfer = new ProportionalTransfer(stiffnessTransferK);
        return this;
    }

    public HwSpringChainParams setStiffnessTransfer(Transfer<Float> stiffnessTransfer) {
        this.stiffnessTransfer = stiffnessTransfer;
        return this;
    }


}
