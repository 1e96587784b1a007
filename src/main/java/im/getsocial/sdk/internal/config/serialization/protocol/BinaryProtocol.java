/*
 * Writes append bytes to the request buffer until flush sends them and replaces the reply. Reads
 * then advance through that reply. Running past the reply's end or meeting a bad version or
 * negative length throws ProtocolException.
 */
package im.getsocial.sdk.internal.config.serialization.protocol;

import im.getsocial.sdk.internal.config.thrift.ProtocolException;
import im.getsocial.sdk.internal.core.network.transport.HttpTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The Thrift binary protocol: big-endian numbers, strings and binaries as an i32 length followed by
 * the bytes, a field header as the type byte and an i16 id, a stop byte 0 ending each struct, and
 * a strict message header (version 0x80010000 or'ed with the message type, the name, the sequence
 * id). Writes go into a request buffer; {@link #flush()} hands it to the transport and the reply
 * it brings back is what the read methods consume.
 */
public class BinaryProtocol {

    /**
     * The strict version fills the top 16 bits, leaving the low byte for the message type;
     * VERSION_MASK keeps only those top bits for the check on read.
     */
    private static final int VERSION_1 = 0x80010000;
    private static final int VERSION_MASK = 0xffff0000;

    private final HttpTransport transport;
    private final ByteArrayOutputStream request = new ByteArrayOutputStream();
    /**
     * Starts empty, so a read before any flush fails as a truncated reply.
     */
    private ByteBuffer reply = ByteBuffer.allocate(0);

    public BinaryProtocol(HttpTransport transport) {
        this.transport = transport;
    }

    /**
     * Sends the buffered request and makes the reply the input of the read methods. The request
     * buffer is emptied for the next message.
     */
    public void flush() throws IOException {
        byte[] bytes = request.toByteArray();
        // The buffer is reset before the transport call, so if send throws, the request bytes are
        // gone and the previous reply stays as the read input.
        request.reset();
        reply = ByteBuffer.wrap(transport.send(bytes));
    }

    // ---- writing

    public void writeMessageBegin(String name, byte type, int seqId) {
        // Masking with 0xff stops a negative type byte from sign-extending over the version bits;
        // for example, type 1 gives 0x80010001.
        writeI32(VERSION_1 | (type & 0xff));
        writeString(name);
        writeI32(seqId);
    }

    public void writeFieldBegin(int id, byte type) {
        writeByte(type);
        // Only the low 16 bits of the id are written.
        writeI16((short) id);
    }

    public void writeFieldHeader(int id, byte type) {
        writeFieldBegin(id, type);
    }

    public void writeFieldStop() {
        // The stop marker is a lone type byte 0 with no id, which matches readFieldBegin skipping
        // the id when the type is 0.
        writeByte((byte) 0);
    }

    public void writeListBegin(byte elementType, int size) {
        writeByte(elementType);
        writeI32(size);
    }

    public void writeSetBegin(byte elementType, int size) {
        // Sets have exactly the same layout as lists.
        writeListBegin(elementType, size);
    }

    public void writeMapBegin(byte keyType, byte valueType, int size) {
        writeByte(keyType);
        writeByte(valueType);
        writeI32(size);
    }

    public void writeBool(boolean value) {
        // readBool treats only 1 as true.
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    public void writeByte(byte value) {
        request.write(value);
    }

    public void writeI16(short value) {
        // High byte first (big-endian): 0x1234 is written as 0x12, then 0x34.
        request.write((value >>> 8) & 0xff);
        request.write(value & 0xff);
    }

    public void writeI32(int value) {
        request.write((value >>> 24) & 0xff);
        request.write((value >>> 16) & 0xff);
        request.write((value >>> 8) & 0xff);
        request.write(value & 0xff);
    }

    public void writeInt(int value) {
        writeI32(value);
    }

    public void writeI64(long value) {
        // High 32 bits first, then low, so 0x0000000100000002 becomes the i32 values 1 and 2.
        writeI32((int) (value >>> 32));
        writeI32((int) value);
    }

    public void writeLong(long value) {
        writeI64(value);
    }

    public void writeString(String value) {
        // The length prefix counts UTF-8 bytes, not characters: "é" is written with length 2.
        writeBinary(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBinary(byte[] value) {
        writeI32(value.length);
        request.write(value, 0, value.length);
    }

    // ---- reading

    /**
     * Reads a strict header past its name and sequence id and returns the message type.
     */
    public byte readMessageBegin() {
        int version = readI32();
        // Only the top 16 bits are compared, so a header without the strict version word fails
        // here.
        if ((version & VERSION_MASK) != VERSION_1) {
            throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Bad message version " + Integer.toHexString(version));
        }
        // The name and sequence id are read only to move past them; nothing compares them with the
        // request.
        readString();
        readI32();
        // The message type is taken from the low byte of the version word.
        return (byte) (version & 0xff);
    }

    public FieldHeader readFieldBegin() {
        byte type = readByte();
        // A stop field has no id on the wire, so the id is read only for a non-zero type; the stop
        // header gets id 0.
        return new FieldHeader(type, type == 0 ? 0 : readI16());
    }

    public FieldHeader readFieldHeader() {
        return readFieldBegin();
    }

    public FieldHeader readHeader() {
        return readFieldBegin();
    }

    public ListHeader readListBegin() {
        byte elementType = readByte();
        return new ListHeader(elementType, readSize());
    }

    public MapHeader readMapBegin() {
        byte keyType = readByte();
        byte valueType = readByte();
        return new MapHeader(keyType, valueType, readSize());
    }

    public MapHeader readMapHeader() {
        return readMapBegin();
    }

    public boolean readBool() {
        // Any byte other than 1 reads as false.
        return readByte() == 1;
    }

    public boolean readBoolean() {
        return readBool();
    }

    public byte readByte() {
        try {
            // ByteBuffer reads big-endian by default, matching the writes; an underflow becomes
            // the same ProtocolException as the other short reads.
            return reply.get();
        } catch (BufferUnderflowException e) {
            throw truncated();
        }
    }

    public short readI16() {
        try {
            return reply.getShort();
        } catch (BufferUnderflowException e) {
            throw truncated();
        }
    }

    public int readI32() {
        try {
            return reply.getInt();
        } catch (BufferUnderflowException e) {
            throw truncated();
        }
    }

    public int readInt() {
        return readI32();
    }

    public long readI64() {
        try {
            return reply.getLong();
        } catch (BufferUnderflowException e) {
            throw truncated();
        }
    }

    public double readDouble() {
        // The eight bytes are taken as the raw IEEE 754 bits of the double.
        return Double.longBitsToDouble(readI64());
    }

    public String readString() {
        return new String(readBinary(), StandardCharsets.UTF_8);
    }

    public byte[] readBinary() {
        return readBytes(readSize());
    }

    private int readSize() {
        int size = readI32();
        // A negative length is rejected here, before readBytes would try to allocate it.
        if (size < 0) {
            throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Negative size " + size);
        }
        return size;
    }

    private byte[] readBytes(int length) {
        // The length is checked against what remains before allocating, so a huge declared size
        // fails as truncated instead of allocating that many bytes.
        if (length > reply.remaining()) {
            throw truncated();
        }
        byte[] bytes = new byte[length];
        reply.get(bytes);
        return bytes;
    }

    private static ProtocolException truncated() {
        return new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Reply ended early");
    }
}
