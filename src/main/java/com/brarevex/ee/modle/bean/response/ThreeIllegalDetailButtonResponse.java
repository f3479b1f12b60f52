/*
 * Holds a code, a message and an ObjectBean of nine independent boolean flags named after actions
 * on a detail view. Every flag reads false until set, so a flag that was never filled looks the
 * same as one explicitly turned off.
 */
package com.brarevex.ee.modle.bean.response;

public class ThreeIllegalDetailButtonResponse {

    /**
     * Public and also exposed through getObject and setObject. It is null when never assigned, so
     * callers must check it before reading any flag.
     */
    public ObjectBean object;
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * The nine flags are independent: setting one never changes another, and no rule here keeps
     * combinations consistent.
     */
    public static class ObjectBean {

        /**
         * Each boolean defaults to false, so absent data hides the matching action rather than
         * showing it.
         */
        private boolean acceptButton;
        private boolean addRectifyAdviceButton;
        private boolean cancelButton;
        private boolean delayApplyButton;
        private boolean delayApproveButton;
        private boolean dispatchButton;
        private boolean rectifyButton;
        private boolean tempSubmitButton;
        private boolean updateButton;

        /**
         * Boolean getters use the is prefix, for example isAcceptButton for the field
         * acceptButton.
         */
        public boolean isAcceptButton() {
            return acceptButton;
        }

        public boolean isAddRectifyAdviceButton() {
            return addRectifyAdviceButton;
        }

        public boolean isCancelButton() {
            return cancelButton;
        }

        public boolean isDelayApplyButton() {
            return delayApplyButton;
        }

        public boolean isDelayApproveButton() {
            return delayApproveButton;
        }

        public boolean isDispatchButton() {
            return dispatchButton;
        }

        public boolean isRectifyButton() {
            return rectifyButton;
        }

        public boolean isTempSubmitButton() {
            return tempSubmitButton;
        }

        public boolean isUpdateButton() {
            return updateButton;
        }

        public void setAcceptButton(boolean acceptButton) {
            this.acceptButton = acceptButton;
        }

        public void setAddRectifyAdviceButton(boolean addRectifyAdviceButton) {
            this.addRectifyAdviceButton = addRectifyAdviceButton;
        }

        public void setCancelButton(boolean cancelButton) {
            this.cancelButton = cancelButton;
        }

        public void setDelayApplyButton(boolean delayApplyButton) {
            this.delayApplyButton = delayApplyButton;
        }

        public void setDelayApproveButton(boolean delayApproveButton) {
            this.delayApproveButton = delayApproveButton;
        }

        public void setDispatchButton(boolean dispatchButton) {
            this.dispatchButton = dispatchButton;
        }

        public void setRectifyButton(boolean rectifyButton) {
            this.rectifyButton = rectifyButton;
        }

        public void setTempSubmitButton(boolean tempSubmitButton) {
            this.tempSubmitButton = tempSubmitButton;
        }

        public void setUpdateButton(boolean updateButton) {
            this.updateButton = updateButton;
        }
    }
}
