/*
 * Static helpers that mostly build strings by appending pieces to StringBuilders or by
 * concatenation. The rest do small integer and float arithmetic, read a binder from a Parcel, read
 * a boolean preference and add an analytics parameter. The class holds no state, and each method
 * stands alone.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {

    /** Returns a new StringBuilder with the given capacity, starting with the given string. */
    public static StringBuilder createBuilder(int code, String str) {
      return new StringBuilder(code).append(str);
    }

  /**
   * code is only the initial capacity and is never appended. For example, (16, "a", 1, "b", 2)
   * gives "a1b2".
   */
  public static StringBuilder createBuilderWithInts(
          int code, String first , int middle, String last, int lastInt
  ) {
    return new StringBuilder(code).append(first).append(middle).append(last).append(lastInt);
  }

  /**
   * code sets the capacity only. For example, ("t=", 5L, "s") gives a builder holding "t=5s".
   */
  public static StringBuilder createBuilderWithLong(
          int code, String str, long longValue, String last
  ) {
    return new StringBuilder(code).append(str).append(longValue).append(last);
  }
  /** Returns a new StringBuilder starting with the given string. */
  public static StringBuilder createBuilderFrom(String str) {
    return new StringBuilder().append(str);
  }

  public static StringBuilder createBuilderFormat(String str1, int value, String str2) {
    return new StringBuilder().append(str1).append(value).append(str2);
  }

  public static StringBuilder createBuilderPair(String str1, String str2) {
    return new StringBuilder().append(str1).append(str2);
  }

  /**
   * The argument is copied before wrapping, so later changes to the caller's map do not show
   * through the returned view.
   */
  public static Map unmodifiableCopy(HashMap map) {
    return Collections.unmodifiableMap(new HashMap(map));
  }

  /**
   * Stores the decimal string of TimeUtils.secondsSince(l) under the key str.
   */
  public static void reportLong( long l, ParametersBuilder target, String str) {
    target.param(str, String.valueOf(TimeUtils.secondsSince(l)));
  }

  /** Combines a string's hash code with an int value. */
  public static int hashCombine(String s , int value, int salt) {
    // Integer arithmetic wraps on overflow. For example, "a" (hash 97) with value 3 and salt 31
    // gives 100 * 31 = 3100.
    return (s.hashCode() + value) * salt;
  }

  /** Converts and appends a long to a StringBuilder. */
  public static void appendLong(StringBuilder sb, String s1, long value , String s2) {
    // The builder is changed in place and nothing is returned, so the caller keeps using sb.
    sb.append(s1)
            .append(value)
            .append(s2);
  }

  /** Appends four strings to a StringBuilder. */
  public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
    sb.append(a)
            .append(b)
            .append(c)
            .append(d);
  }

  public static void makeUnmodifiableCopy(HashMap map) {
    Collections.unmodifiableMap(new HashMap(map));
  }

  public static RemoteException logAndCreateRemoteException(String str, Throwable th) {
    // Logs at error level with the throwable under the tag "CommonUtils". The exception is
    // returned, not thrown, and it carries no message, so str appears only in the log.
    Log.e("CommonUtils", str, th);
    return new RemoteException();
  }

  public static IObjectWrapper readBinder( Parcel parcel) {
    IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    // The parcel is recycled here, so the caller must not touch it after this call.
    parcel.recycle();
    return result;
  }

  public static Boolean getBooleanPref(
          Boolean defaultValue, SharedPreferences prefs, String key
  ) {
    // Unboxing a null defaultValue throws NullPointerException. The primitive result is boxed
    // again on return.
    return prefs.getBoolean(key,defaultValue);
  }

  /** Returns (localX - leftX) * multiplier + leftY. */
  public static float interpolate(float localX, float leftX, float multiplier, float leftY) {
    float deltaYa = localX - leftX;
    // For example, localX 5, leftX 2, multiplier 3 and leftY 1 give (3 * 3) + 1 = 10.
    return deltaYa * multiplier + leftY;
  }

  /** Returns twice the highest one bit of the sum of two integers. */
  public static int doubleHighestBit(int x, int y) {
    // The sum can overflow. For example, 5 + 6 = 11 gives highest bit 8 and a result of 16. A sum
    // of 0 gives 0, and a sum of 2^30 or more wraps to a negative result when doubled.
    int n = x + y;
    int n2 = Integer.highestOneBit(n);
    return n2 + n2;
  }

  public static String concatWithInt(int code, String str, int value) {
    // code only sizes the builder's buffer.
    return  new StringBuilder(code).append(str).append(value).toString();
  }

  public static String concatWithInts(
          int code, String str, int value , String t, int tValue
  ) {
    return  new StringBuilder(code)
            .append(str)
            .append(value)
            .append(t)
            .append(tValue)
            .toString();
  }

  public static String concatWithLong(int code, String str, long value , String str1) {
    return  new StringBuilder(code)
            .append(str)
            .append(value)
            .append(str1)
            .toString();
  }

  public static String readName(JsonReader reader)
          throws IOException {
    // The reader must be positioned at a property name inside an object. Otherwise JsonReader
    // throws instead of returning.
    String v = reader.nextName();
    v.hashCode();
    return v;
  }

  /** Appends the class's simple name twice, each time followed by the given string. */
  public static String appendSimpleNames(
          Class<?> cls, StringBuilder sb, String prefix, String suffix
  ){
    // Appends to whatever sb already holds and returns the whole content. For example,
    // String.class with "(" and ")" appends "String(String)".
    sb.append(cls.getSimpleName());
    sb.append(prefix);
    sb.append(cls.getSimpleName());
    sb.append(suffix);
    return sb.toString();
  }

  public static String concatInt(String str, int vl) {
    // Java concatenation writes a null str as "null".
    return str + vl;
  }

  public static String concatIntString(String str, int vl, String s) {
    return str + vl + s;
  }


  public static String concatIntStringInt(
          String str, int value, String s, int value2
  ) {
    return str
            + value
            + s
            + value2;
  }

  /** Sum four integer values */
  public static int sumOfFour(int a, int b, int c, int d){
    return a + b + c + d;
  }
  public static String concatLong(String s, long l) {
    return s + l;
  }

  /**
   * result is converted with String.valueOf semantics, so null becomes "null".
   */
  public static String concatSurrounded(String str, Object result, String str2) {
    return str + result + str2;
  }

  public static String concatObject(String prefix, Object value) {
    return prefix + value;
  }

  public static String concatStrings(String prefix, String s) {
    return prefix + s;
  }

  public static String concatThreeStrings(String prefix, String s1, String s2) {
    return prefix + s1 + s2;
  }

  public static String concatType(String prefix, Type t) {
    return prefix + t;
  }

  public static String appendIntAndString(StringBuilder sb, int value, String str) {
    // sb is changed, and the returned string includes any earlier content, not just the two
    // appended values.
    sb.append(value);
    sb.append(str);
    return sb.toString();
  }

  public static String appendTwoAndBuild(StringBuilder sb, String part1, String part2) {
    sb.append(part1);
    sb.append(part2);
    return sb.toString();
  }

  public static String appendThreeAndBuild(
          StringBuilder sb, String part1, String part2, String part3
  ){
    sb.append(part1);
    sb.append(part2);
    sb.append(part3);
    return sb.toString();
  }

  public static String appendFourAndBuild(
          StringBuilder sb, String part1, String part2, String part3, String part4
  ){
    sb.append(part1);
    sb.append(part2);
    sb.append(part3);
    sb.append(part4);
    return sb.toString();
  }

  public static int scaleAndOffset(
          int durationMillis, int edgeSize, int shortEdgeSize, int edgeSize2
  ){
    // Multiplication runs before the integer division, which truncates toward zero. For example,
    // 300 * 48 / 24 + 10 = 610. A shortEdgeSize of 0 throws ArithmeticException.
    return durationMillis * edgeSize / shortEdgeSize + edgeSize2;
  }

  public static String appendParserPosition(
          XmlPullParser parser, StringBuilder sb, String end
  ){
    // getPositionDescription gives the parser's current position as text, typically used to tag
    // error messages.
    sb.append(parser.getPositionDescription());
    sb.append(end);
    return sb.toString();
  }

  public static String formatArgs(Object[] args, int minArgs, String format, String descriptor) {
    // Arrays.copyOf pads with nulls or truncates to exactly minArgs elements. For example, one
    // argument with minArgs 2 becomes [a, null] before formatting.
    String str = String.format(format, Arrays.copyOf(args, minArgs));
    // descriptor is used only as the message of the exception this check would raise.
    Intrinsics.checkNotNullExpressionValue(str, descriptor);
    return str;
  }

}
