/*
 * Bundles an auth request and an app-open request into one struct, written as nested fields 1 and
 * 2 followed by a stop marker. equals, hashCode and toString delegate to the two members' own
 * implementations.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class THSdkAuthRequestAllInOne {

    public THSdkAuthRequest sdkAuthRequest;
    public ProcessAppOpenRequest processAppOpenRequest;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THSdkAuthRequestAllInOne)) {
            return false;
        }
        THSdkAuthRequestAllInOne other = (THSdkAuthRequestAllInOne)o;
        // Equality is only as deep as the members' equals methods; THSdkAuthRequest compares all
        // five of its fields.
        if (sdkAuthRequest != other.sdkAuthRequest && (sdkAuthRequest == null || !sdkAuthRequest.equals(other.sdkAuthRequest))) {
            return false;
        }
        if (processAppOpenRequest != other.processAppOpenRequest && (processAppOpenRequest == null || !processAppOpenRequest.equals(other.processAppOpenRequest))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int rv = 0x1000193;
        // The members' own hashCode values feed the mix, so any field that changes a member's hash
        // can change this one too.
        rv = (rv ^ (sdkAuthRequest == null ? 0 : sdkAuthRequest.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (processAppOpenRequest == null ? 0 : processAppOpenRequest.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("THSdkAuthRequestAllInOne").append("{");
        builder.append("sdkAuthRequest").append("=").append(sdkAuthRequest).append(", ");
        builder.append("processAppOpenRequest").append("=").append(processAppOpenRequest);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Each present member is written as a complete nested struct before the outer stop marker, and
     * THSdkAuthRequest.write ends its part with its own stop marker. Either member may be null,
     * and a null member is left out.
     */
    public static void write(BinaryProtocol protocol, THSdkAuthRequestAllInOne struct) {
        if (struct.sdkAuthRequest != null) {
            protocol.writeFieldBegin(1, (byte) 12);
            THSdkAuthRequest.write(protocol, struct.sdkAuthRequest);
        }
        if (struct.processAppOpenRequest != null) {
            protocol.writeFieldBegin(2, (byte) 12);
            ProcessAppOpenRequest.write(protocol, struct.processAppOpenRequest);
        }
        protocol.writeFieldStop();
    }
}
