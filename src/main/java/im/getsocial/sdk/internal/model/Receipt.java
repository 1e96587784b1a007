/*
 * Decodes a list of ReceiptItem entries and a checkpoint string from a binary field stream. read
 * loops over field headers until the stop marker. It builds the list through ReceiptItem.read and
 * skips any unexpected id or type. equals, hashCode and toString compare, hash and print the same
 * two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class Receipt {
    /**
     * Null when field 1 is missing or not a list. An empty list when it arrives with size 0.
     */
    public List<ReceiptItem> items;
    public String checkpoint;

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static Receipt read(BinaryProtocol protocol) {
        Receipt result = new Receipt();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the stop marker. The method returns with the stream positioned after it.
            if (field.typeId == 0) {
                return result;
            }

            switch (field.fieldId) {
                case 1:
                    if (field.typeId == 15) {
                        // The header count sets how many ReceiptItem.read calls run, in sequence,
                        // so the list keeps wire order. A negative count makes the ArrayList
                        // constructor throw.
                        ListHeader list = protocol.readListBegin();
                        List<ReceiptItem> values = new ArrayList<ReceiptItem>(list.size);
                        for (int i = 0; i < list.size; i += 1) {
                            values.add(ReceiptItem.read(protocol));
                        }
                        result.items = values;
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 2:
                    if (field.typeId == 11) {
                        // The checkpoint is taken only as a type 11 string. Any other type leaves
                        // it null.
                        result.checkpoint = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    // An unknown id is skipped by its type id, keeping the next header aligned.
                    FieldSkipper.skip(protocol, field.typeId);
                    break;
            }
        }
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        if (!(that instanceof Receipt)) {
            return false;
        }

        Receipt other = (Receipt) that;

        // Items compare element by element in order, so the same items in a different order are
        // unequal.
        if (!((this.items == other.items) || (this.items != null && this.items.equals(other.items)))) {
            return false;
        }

        if (!((this.checkpoint == other.checkpoint) || (this.checkpoint != null && this.checkpoint.equals(other.checkpoint)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 16777619;
        // Seeded XOR-and-multiply over items, then checkpoint. A null field adds 0 before the
        // multiply, with int wraparound.
        hash = (hash ^ ((items == null) ? 0 : items.hashCode())) * -2128831035;
        hash = (hash ^ ((checkpoint == null) ? 0 : checkpoint.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("THReceipt{");
        sb.append("items=");
        sb.append(items);
        sb.append(", checkpoint=");
        sb.append(checkpoint);
        sb.append("}");
        return sb.toString();
    }

}
