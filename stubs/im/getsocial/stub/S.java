// Stand-in for the backend, which cannot be had here: one wire struct held as a generic map of
// field id -> value, read and written with Apache Thrift's binary protocol (no generated code).
package im.getsocial.stub;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * A struct on the wire. Values read are Boolean, Byte, Short, Integer, Long, Double, String (type 11,
 * UTF-8), S, List (lists and sets) and Map. On write the wire type follows the Java type: Integer i32,
 * Long i64, Boolean bool, String string, S struct, Collection list, Map map; null values are left off.
 */
final class S extends LinkedHashMap<Integer, Object> {

  static S of(Object... idsAndValues) {
    S s = new S();
    for (int i = 0; i < idsAndValues.length; i += 2) {
      s.with((Integer) idsAndValues[i], idsAndValues[i + 1]);
    }
    return s;
  }

  S with(int id, Object value) {
    if (value != null) {
      put(id, value);
    }
    return this;
  }

  String s(int id) {
    Object v = get(id);
    return v instanceof String ? (String) v : null;
  }

  Integer i(int id) {
    Object v = get(id);
    return v instanceof Number ? ((Number) v).intValue() : null;
  }

  Long l(int id) {
    Object v = get(id);
    return v instanceof Number ? ((Number) v).longValue() : null;
  }

  boolean b(int id) {
    return Boolean.TRUE.equals(get(id));
  }

  S st(int id) {
    Object v = get(id);
    return v instanceof S ? (S) v : null;
  }

  @SuppressWarnings("unchecked")
  <T> List<T> list(int id) {
    Object v = get(id);
    return v instanceof List ? (List<T>) v : new ArrayList<T>();
  }

  @SuppressWarnings("unchecked")
  <K, V> Map<K, V> map(int id) {
    Object v = get(id);
    return v instanceof Map ? (Map<K, V>) v : new LinkedHashMap<K, V>();
  }

  // ---- reading ----

  static S read(TProtocol p) throws TException {
    // Every field read is kept under its id, whatever the id is; typed Thrift struct classes skip
    // the ids they do not declare.
    S s = new S();
    p.readStructBegin();
    while (true) {
      TField f = p.readFieldBegin();
      if (f.type == TType.STOP) {
        break;
      }
      s.put((int) f.id, readValue(p, f.type));
      p.readFieldEnd();
    }
    p.readStructEnd();
    return s;
  }

  static Object readValue(TProtocol p, byte type) throws TException {
    switch (type) {
      case TType.BOOL: return p.readBool();
      case TType.BYTE: return p.readByte();
      case TType.I16: return p.readI16();
      case TType.I32: return p.readI32();
      case TType.I64: return p.readI64();
      case TType.DOUBLE: return p.readDouble();
      case TType.STRING: {
        ByteBuffer b = p.readBinary();
        byte[] bytes = new byte[b.remaining()];
        b.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
      }
      case TType.STRUCT: return read(p);
      case TType.MAP: {
        TMap m = p.readMapBegin();
        Map<Object, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < m.size; i++) {
          Object k = readValue(p, m.keyType);
          out.put(k, readValue(p, m.valueType));
        }
        p.readMapEnd();
        return out;
      }
      case TType.SET: {
        TSet t = p.readSetBegin();
        // A set is read into a list that keeps its order and any duplicates, whereas a typed
        // Thrift struct builds a Java Set.
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < t.size; i++) {
          out.add(readValue(p, t.elemType));
        }
        p.readSetEnd();
        return out;
      }
      case TType.LIST: {
        TList t = p.readListBegin();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < t.size; i++) {
          out.add(readValue(p, t.elemType));
        }
        p.readListEnd();
        return out;
      }
      default: throw new TException("unknown type " + type);
    }
  }

  // ---- writing ----

  void write(TProtocol p) throws TException {
    p.writeStructBegin(new TStruct("S"));
    for (Map.Entry<Integer, Object> e : entrySet()) {
      if (e.getValue() == null) {
        continue;
      }
      p.writeFieldBegin(new TField("", typeOf(e.getValue()), e.getKey().shortValue()));
      writeValue(p, e.getValue());
      p.writeFieldEnd();
    }
    p.writeFieldStop();
    p.writeStructEnd();
  }

  static byte typeOf(Object v) {
    if (v instanceof Boolean) return TType.BOOL;
    if (v instanceof Byte) return TType.BYTE;
    if (v instanceof Short) return TType.I16;
    if (v instanceof Integer) return TType.I32;
    if (v instanceof Long) return TType.I64;
    if (v instanceof Double) return TType.DOUBLE;
    if (v instanceof String || v instanceof byte[]) return TType.STRING;
    if (v instanceof S) return TType.STRUCT;
    if (v instanceof Map) return TType.MAP;
    // Any collection, a set included, goes out with the list wire type, whereas a typed Thrift
    // struct writes a set field with the set type.
    if (v instanceof Collection) return TType.LIST;
    throw new IllegalArgumentException("no wire type for " + v.getClass());
  }

  /** Element type of a container: that of its first non-null element; string when empty. */
  static byte elemType(Collection<?> c) {
    for (Object o : c) {
      if (o != null) {
        return typeOf(o);
      }
    }
    // An empty container is announced with string elements, not with the element type its field
    // declares, as a typed Thrift struct would write it.
    return TType.STRING;
  }

  static void writeValue(TProtocol p, Object v) throws TException {
    switch (typeOf(v)) {
      case TType.BOOL: p.writeBool((Boolean) v); break;
      case TType.BYTE: p.writeByte((Byte) v); break;
      case TType.I16: p.writeI16((Short) v); break;
      case TType.I32: p.writeI32((Integer) v); break;
      case TType.I64: p.writeI64((Long) v); break;
      case TType.DOUBLE: p.writeDouble((Double) v); break;
      case TType.STRING:
        if (v instanceof byte[]) {
          p.writeBinary(ByteBuffer.wrap((byte[]) v));
        } else {
          p.writeString((String) v);
        }
        break;
      case TType.STRUCT: ((S) v).write(p); break;
      case TType.MAP: {
        Map<?, ?> m = (Map<?, ?>) v;
        Map<Object, Object> clean = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) {
          if (e.getKey() != null && e.getValue() != null) {
            clean.put(e.getKey(), e.getValue());
          }
        }
        p.writeMapBegin(new TMap(elemType(clean.keySet()), elemType(clean.values()), clean.size()));
        for (Map.Entry<Object, Object> e : clean.entrySet()) {
          writeValue(p, e.getKey());
          writeValue(p, e.getValue());
        }
        p.writeMapEnd();
        break;
      }
      default: {
        List<Object> clean = new ArrayList<>();
        for (Object o : (Collection<?>) v) {
          if (o != null) {
            clean.add(o);
          }
        }
        p.writeListBegin(new TList(elemType(clean), clean.size()));
        for (Object o : clean) {
          writeValue(p, o);
        }
        p.writeListEnd();
      }
    }
  }
}
