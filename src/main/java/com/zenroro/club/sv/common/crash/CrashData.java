/*
 * Immutable record of one crash, filled by CrashHandler and passed to the report screen as an
 * Intent extra. Being Serializable lets it travel that way. Values are set once in the constructor
 * and exposed through getters only. equals, hashCode and toString each cover all seven fields, so
 * two reports are equal exactly when every field matches, with nulls counting as matching nulls.
 */
package com.zenroro.club.sv.common.crash;

import java.io.Serializable;
import java.util.Objects;

public final class CrashData implements Serializable {

    private String cause;
    private String exceptionType;
    private String throwClassName;
    private String throwMethodName;
    /**
     * Boxed so it may be null. CrashHandler passes an int here, which autoboxes.
     */
    private Integer throwLineNumber;
    private String throwThread;
    private String stackTrace;

    /**
     * Takes the fields in the same order that equals, hashCode and toString use them.
     */
    public CrashData(
            String cause,
            String exceptionType,
            String throwClassName,
            String throwMethodName,
            Integer throwLineNumber,
            String throwThread,
            String stackTrace
    ) {
        this.cause = cause;
        this.exceptionType = exceptionType;
        this.throwClassName = throwClassName;
        this.throwMethodName = throwMethodName;
        this.throwLineNumber = throwLineNumber;
        this.throwThread = throwThread;
        this.stackTrace = stackTrace;
    }

    public final String getCause() {
        return this.cause;
    }

    public final String getExceptionType() {
        return this.exceptionType;
    }

    public final String getStackTrace() {
        return this.stackTrace;
    }

    public final String getThrowClassName() {
        return this.throwClassName;
    }

    public final Integer getThrowLineNumber() {
        return this.throwLineNumber;
    }

    public final String getThrowMethodName() {
        return this.throwMethodName;
    }

    public final String getThrowThread() {
        return this.throwThread;
    }

    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise other must be a CrashData whose seven
        // fields all match under Objects.equals, which treats two nulls as equal. A null argument
        // fails instanceof and returns false.
        if (this != other) {
            if (other instanceof CrashData) {
                CrashData crashData = (CrashData) other;
                if (Objects.equals(this.cause, crashData.cause) && Objects.equals(this.exceptionType, crashData.exceptionType) && Objects.equals(this.throwClassName, crashData.throwClassName) && Objects.equals(this.throwMethodName, crashData.throwMethodName) && Objects.equals(this.throwLineNumber, crashData.throwLineNumber) && Objects.equals(this.throwThread, crashData.throwThread) && Objects.equals(this.stackTrace, crashData.stackTrace)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String cause = this.cause;
        // Each field's hash is added and the running sum multiplied by 31, except for stackTrace,
        // which is only added. Null fields count as 0. Example: with every field null each step
        // gives 31*(0+0)=0 and the result is 0. With only stackTrace set, the result is
        // stackTrace.hashCode().
        int result = (cause != null ? cause.hashCode() : 0) * 31;
        cause = this.exceptionType;
        result = 31 * (result + (cause != null ? cause.hashCode() : 0));
        cause = this.throwClassName;
        result = 31 * (result + (cause != null ? cause.hashCode() : 0));
        cause = this.throwMethodName;
        result = 31 * (result + (cause != null ? cause.hashCode() : 0));
        Integer throwLine = this.throwLineNumber;
        result = 31 * (result + (throwLine != null ? throwLine.hashCode() : 0));
        cause = this.throwThread;
        result = 31 * (result + (cause != null ? cause.hashCode() : 0));
        cause = this.stackTrace;
        return result + (cause != null ? cause.hashCode() : 0);
    }

    public String toString() {
        // Includes the whole stack trace text, so the string can be long.
        return "CrashData(cause=" + this.cause + ", exceptionType=" + this.exceptionType + ", throwClassName=" + this.throwClassName + ", throwMethodName=" + this.throwMethodName + ", throwLineNumber=" + this.throwLineNumber + ", throwThread=" + this.throwThread + ", stackTrace=" + this.stackTrace + ")";
    }

}
