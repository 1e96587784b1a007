/*
 * Decodes a five-field receipt line item from a BinaryProtocol stream and gives it equals,
 * hashCode and toString based on its values. Fields 1 and 2 are strings and fields 3 to 5 are
 * 64-bit integers, each held boxed so an absent field stays null. Only a read path exists, so
 * instances come from read or from setting the public fields directly.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class ReceiptItem {
    public String productID;
    public String transactionID;
    /**
     * purchaseDate, quantity and isValid all arrive as i64 (type code 10); isValid is held as a
     * number, not a flag, and read converts none of them.
     */
    public Long purchaseDate;
    public Long quantity;
    public Long isValid;

    @Override
    public final boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (objectToCompare == null) {
            return false;
        }
        if (!(objectToCompare instanceof ReceiptItem)) {
            return false;
        }
        ReceiptItem receiptItem = (ReceiptItem) objectToCompare;
        // Identical references, including both null, pass; otherwise this side must be non-null
        // and equal, so null never matches a set value in either direction.
        if (this.productID != receiptItem.productID && (this.productID == null || !this.productID.equals(receiptItem.productID))) {
            return false;
        }
        if (this.transactionID != receiptItem.transactionID && (this.transactionID == null || !this.transactionID.equals(receiptItem.transactionID))) {
            return false;
        }
        if (this.purchaseDate != receiptItem.purchaseDate && (this.purchaseDate == null || !this.purchaseDate.equals(receiptItem.purchaseDate))) {
            return false;
        }
        if (this.quantity != receiptItem.quantity && (this.quantity == null || !this.quantity.equals(receiptItem.quantity))) {
            return false;
        }
        if (this.isValid != receiptItem.isValid && (this.isValid == null || !this.isValid.equals(receiptItem.isValid))) {
            return false;
        }
        return true;
    }

    // FNV-style hash over all fields
    @Override
    public final int hashCode() {
        // The hash starts at 16777619 and takes each field in declaration order, XORing in its
        // hash (0 for null) and then multiplying by -2128831035 with int overflow. For example, a
        // productID with hash h contributes (16777619 ^ h) * -2128831035 before the next field
        // mixes in.
        return ((((((((((16777619 ^ (this.productID == null ? 0 : this.productID.hashCode()))
                * -2128831035) ^ (this.transactionID == null ? 0 : this.transactionID.hashCode())) * -2128831035)
                ^ (this.purchaseDate == null ? 0 : this.purchaseDate.hashCode())) * -2128831035)
                ^ (this.quantity == null ? 0 : this.quantity.hashCode())) * -2128831035)
                ^ (this.isValid == null ? 0 : this.isValid.hashCode())) * -2128831035);
    }

    @Override
    public final String toString() {
        return "THReceiptItem{productID=" + this.productID + ", transactionID=" + this.transactionID + ", purchaseDate=" + this.purchaseDate + ", quantity=" + this.quantity + ", isValid=" + this.isValid + "}";
    }

    // Reads fields until the stop field; unknown or mistyped fields are skipped
    public static ReceiptItem read(BinaryProtocol iProt) {
        FieldHeader field;
        ReceiptItem receiptItem = new ReceiptItem();
        while (true) {
            // Each turn of the loop consumes one header and then exactly one value, either into a
            // field or through FieldSkipper, which keeps the stream aligned on the next header.
            field = iProt.readFieldBegin();
            if (field.type == 0) {
                return receiptItem;
            }
            switch (field.id) {
                case 1:
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        receiptItem.productID = iProt.readString();
                        break;
                    }
                case 2:
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        receiptItem.transactionID = iProt.readString();
                        break;
                    }
                case 3:
                    // An id 3 that arrives as a string (type 11) or an i32 (type 8) is not
                    // converted; it is skipped and purchaseDate stays null.
                    if (field.type != 10) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        receiptItem.purchaseDate = Long.valueOf(iProt.readI64());
                        break;
                    }
                case 4:
                    if (field.type != 10) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        receiptItem.quantity = Long.valueOf(iProt.readI64());
                        break;
                    }
                case 5:
                    if (field.type != 10) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        receiptItem.isValid = Long.valueOf(iProt.readI64());
                        break;
                    }
                // Ids outside 1 to 5 are skipped whole, so the item can still be read when the
                // input includes extra fields.
                default:
                    FieldSkipper.skip(iProt, field.type);
                    break;
            }
        }
    }
}
