/*
 * Declares native entry points and static invoke proxies that forward to them; the class holds no
 * fields or state. Each proxy takes its ordinary arguments followed by an int genID, then makes
 * one call to a native i or i_N method, passing genID first and the other arguments in their
 * original order. It returns that native result, if any, unchanged. The static types of the
 * caller's arguments decide at compile time which proxy, and so which native entry, a call
 * reaches. Nothing here checks genID or any argument, and any exception from a native call passes
 * straight through to the caller.
 */
package evnovik.ocrlibrary;

/**
 * All members are static and public, so callers can use the invoke proxies or the native
 * declarations directly without creating an instance.
 */
public class LibApplication
{

    // Declaration of native functions
    public static native void u();
    /**
     * a, c and u are the only natives here without a leading int id; the invoke proxies below call
     * only i or a suffixed i_N variant.
     */
    public static native Object  a(Object  P0);
    /**
     * A call to any native method declared here throws UnsatisfiedLinkError unless an
     * implementation has been linked to it before the call.
     */
    public static native void c(Object  P0, Object  P1, Object  P2, Object  P3);
    /**
     * The plain name i goes to the first declaration of each parameter list. Java cannot overload
     * on return type alone, so a later declaration with the same parameters and a different result
     * gets a numbered suffix. This (int, Object) list is the most shared, with 13 declarations
     * from this byte one through i_103.
     */
    public static native byte i(int id, Object  P0);
    /**
     * (int, Object, int) returns char here; i_8, i_26, i_45, i_79, i_97 and i_104 reuse it for
     * int, Object, void, boolean, int[] and Object[], so only the name the caller writes decides
     * which native entry runs.
     */
    public static native char i(int id, Object  P0, int P1);
    /**
     * An int argument does not come here: i(id, 2) picks i(int, int), because an exact int match
     * beats widening to double.
     */
    public static native double i(int id, double P0);
    /**
     * i(id, 1f, 2f) does not reach this overload but the float-returning i(int, float, float),
     * since float is more specific than double.
     */
    public static native double i(int id, double P0, double P1);
    /**
     * Suffix numbers rise in declaration order from i_3 here to i_106 at the end, and each
     * suffixed name repeats the parameter list of an earlier plain i, in this case the
     * byte-returning i(int, Object).
     */
    public static native double i_3(int id, Object  P0);
    /**
     * (int, Object, Object) returns double under the plain name; i_9, i_31, i_54, i_83 and i_105
     * reuse it for int, Object, void, boolean and Object[] results.
     */
    public static native double i(int id, Object  P0, Object  P1);
    /**
     * A double value such as 2.5 never narrows to float in a call, so i(id, 2.5) goes to i(int,
     * double) and returns double instead of reaching this one.
     */
    public static native float i(int id, float P0);
    public static native float i(int id, float P0, float P1);
    /**
     * The four float slots are interchangeable to the compiler, so values passed in the wrong
     * order still compile and reach this entry with swapped meanings.
     */
    public static native float i(int id, float P0, float P1, float P2, float P3);
    public static native float i(int id, int P0, float P1, Object  P2);
    /**
     * Differs from the Object-first float overload with the same tail only in its long P0; an int
     * or long value lands here, while a boxed Long binds to the Object form because subtyping is
     * tried before unboxing.
     */
    public static native float i(int id, long P0, float P1, float P2, int P3, int P4, float P5);
    /**
     * (int, long, int) returns float; i_6, i_15, i_24, i_70 and i_95 share it for int, long,
     * Object, boolean and int[] results.
     */
    public static native float i(int id, long P0, int P1);
    public static native float i_4(int id, Object  P0);
    /**
     * P3 and P4 are int slots between floats; a float argument there fails to compile, since float
     * never narrows to int in a call.
     */
    public static native float i(int id, Object  P0, float P1, float P2, int P3, int P4, float P5);
    /**
     * (int, Object, int, float) returns float; i_27 returns Object and i_46 returns nothing for
     * the same arguments.
     */
    public static native float i(int id, Object  P0, int P1, float P2);
    /**
     * Ten declarations take only id: this int one and i_10, i_20, i_36, i_66, i_92, i_94, i_99,
     * i_100 and i_106, each with a different return type.
     */
    public static native int i(int id);
    /**
     * Suffixed because i(int, float) already returns float; an int argument such as 3 still
     * reaches i_5 as 3.0f, since i_5 has no int overload to compete with.
     */
    public static native int i_5(int id, float P0);
    /**
     * (int, int) returns int here; i_22 returns Object and i_37 nothing for the same pair.
     */
    public static native int i(int id, int P0);
    public static native int i(int id, int P0, int P1);
    /**
     * Three ints return int; i_12 gives long and i_23 gives Object for the same list.
     */
    public static native int i(int id, int P0, int P1, int P2);
    public static native int i(int id, int P0, int P1, int P2, int P3);
    /**
     * The reversed order (Object, int) belongs to the char-returning i, so swapping the two
     * arguments changes which native runs rather than failing to compile.
     */
    public static native int i(int id, int P0, Object  P1);
    /**
     * i(id, 7) selects i(int, int), so only a long argument such as 7L reaches this long form,
     * which returns int.
     */
    public static native int i(int id, long P0);
    public static native int i_6(int id, long P0, int P1);
    /**
     * long then two ints returns int; i_40 and i_71 share the list with void and boolean results.
     */
    public static native int i(int id, long P0, int P1, int P2);
    public static native int i(int id, long P0, long P1);
    /**
     * (int, long, Object) returns int; i_16 and i_73 give long and boolean for it.
     */
    public static native int i(int id, long P0, Object  P1);
    public static native int i_7(int id, Object  P0);
    public static native int i_8(int id, Object  P0, int P1);
    /**
     * The char slot P2 takes only char values; an int there does not narrow to char in a call, so
     * the call fails to compile instead of binding here.
     */
    public static native int i(int id, Object  P0, int P1, char P2, int P3);
    /**
     * (int, Object, int, int) returns int; i_18, i_28 and i_47 return long, Object and nothing for
     * the same list.
     */
    public static native int i(int id, Object  P0, int P1, int P2);
    /**
     * (int, Object, long) is shared by six declarations: this int one and i_19, i_30, i_52, i_81
     * and i_98.
     */
    public static native int i(int id, Object  P0, long P1);
    public static native int i_9(int id, Object  P0, Object  P1);
    public static native int i(int id, Object  P0, Object  P1, int P2);
    /**
     * Three Objects after id return int; i_33, i_58 and i_84 take the same three and return
     * Object, nothing and boolean.
     */
    public static native int i(int id, Object  P0, Object  P1, Object  P2);
    public static native int i(int id, Object  P0, Object  P1, Object  P2, Object  P3);
    /**
     * The five Object slots take any reference, including null, and this class forwards them
     * without looking at them; i_35 shares the list and returns Object.
     */
    public static native int i(int id, Object  P0, Object  P1, Object  P2, Object  P3, Object  P4);
    public static native long i_10(int id);
    public static native long i_11(int id, double P0);
    public static native long i_12(int id, int P0, int P1, int P2);
    public static native long i_13(int id, int P0, int P1, int P2, int P3);
    public static native long i_14(int id, long P0);
    /**
     * i(id, 5L, 2f, 3) reaches this overload with 3 widened to 3.0f, since no other list of this
     * length has a long and then a float.
     */
    public static native long i(int id, long P0, float P1, float P2);
    public static native long i(int id, long P0, float P1, float P2, float P3, int P4);
    /**
     * boolean slots take only boolean values; Java converts no number to boolean, so 0 or 1 cannot
     * stand in for P2 or P3.
     */
    public static native long i(int id, long P0, float P1, boolean P2, boolean P3);
    public static native long i_15(int id, long P0, int P1);
    /**
     * i(id, 5L, 1, 2) binds to the int-returning i(int, long, int, int) instead, so putting an int
     * where this float belongs changes both the native entry and the result type.
     */
    public static native long i(int id, long P0, int P1, float P2);
    public static native long i(int id, long P0, int P1, float P2, int P3, int P4);
    /**
     * (int, long, int, int, int) returns long; i_41 has the same list and returns nothing.
     */
    public static native long i(int id, long P0, int P1, int P2, int P3);
    /**
     * Differs from the next declaration only in its last slot, float here and int there; a final
     * int argument selects the next one, and a final float selects this one.
     */
    public static native long i(int id, long P0, int P1, int P2, int P3, int P4, float P5);
    public static native long i(int id, long P0, int P1, int P2, int P3, int P4, int P5);
    public static native long i_16(int id, long P0, Object  P1);
    /**
     * The long result is a primitive and can never be null, unlike i_25 on the same (int, Object)
     * list, which returns a reference.
     */
    public static native long i_17(int id, Object  P0);
    public static native long i_18(int id, Object  P0, int P1, int P2);
    /**
     * (int, Object, int, int, int) returns long; i_29 and i_48 share it for Object and void
     * results.
     */
    public static native long i(int id, Object  P0, int P1, int P2, int P3);
    public static native long i_19(int id, Object  P0, long P1);
    /**
     * Object results come back as plain references; callers cast them themselves, and a wrong cast
     * fails with ClassCastException in the caller, not in this class.
     */
    public static native Object  i_20(int id);
    /**
     * (int, char) returns Object; i_67 shares the list and returns boolean.
     */
    public static native Object  i(int id, char P0);
    public static native Object  i_21(int id, double P0);
    /**
     * i(id, 1f, 2) lands here; with the types swapped, i(id, 1, 2f) widens 1 to float and reaches
     * the float-returning i(int, float, float) instead.
     */
    public static native Object  i(int id, float P0, int P1);
    public static native Object  i_22(int id, int P0);
    public static native Object  i_23(int id, int P0, int P1, int P2);
    /**
     * (int, int, int, Object) returns Object; i_101 shares it and returns Object[].
     */
    public static native Object  i(int id, int P0, int P1, Object  P2);
    public static native Object  i_24(int id, long P0, int P1);
    public static native Object  i_25(int id, Object  P0);
    /**
     * Two char slots after the Object; char literals match directly, while int values need a
     * (char) cast.
     */
    public static native Object  i(int id, Object  P0, char P1, char P2);
    public static native Object  i(int id, Object  P0, float P1, float P2);
    public static native Object  i(int id, Object  P0, float P1, float P2, float P3);
    /**
     * Adds a trailing Object to the three-float form just before it; argument count alone tells
     * the two apart.
     */
    public static native Object  i(int id, Object  P0, float P1, float P2, float P3, Object  P4);
    public static native Object  i(int id, Object  P0, float P1, boolean P2);
    /**
     * One more boolean than the previous overload; the number of booleans passed decides which of
     * the two runs.
     */
    public static native Object  i(int id, Object  P0, float P1, boolean P2, boolean P3);
    public static native Object  i_26(int id, Object  P0, int P1);
    public static native Object  i_27(int id, Object  P0, int P1, float P2);
    /**
     * The float P2 sits between int slots, so an int passed there widens silently, while a float
     * passed in an int slot fails to compile.
     */
    public static native Object  i(int id, Object  P0, int P1, float P2, int P3, int P4);
    public static native Object  i_28(int id, Object  P0, int P1, int P2);
    public static native Object  i_29(int id, Object  P0, int P1, int P2, int P3);
    /**
     * (int, Object, int, int, int, int) returns Object; i_49 shares it and returns nothing.
     */
    public static native Object  i(int id, Object  P0, int P1, int P2, int P3, int P4);
    /**
     * Same as the next overload except that the last slot is float here; a final int argument
     * binds to the next one, because int matches it exactly.
     */
    public static native Object  i(int id, Object  P0, int P1, int P2, int P3, int P4, float P5);
    public static native Object  i(int id, Object  P0, int P1, int P2, int P3, int P4, int P5);
    /**
     * Four int slots in a row mean swapped int values still compile and reach this entry unchanged
     * in order.
     */
    public static native Object  i(int id, Object  P0, int P1, int P2, int P3, int P4, Object  P5, boolean P6);
    /**
     * (int, Object, int, int, Object) returns Object; i_50 gives void for the same list.
     */
    public static native Object  i(int id, Object  P0, int P1, int P2, Object  P3);
    public static native Object  i(int id, Object  P0, int P1, int P2, boolean P3);
    /**
     * Extends the previous boolean form with two more ints; argument count is the only thing that
     * separates them.
     */
    public static native Object  i(int id, Object  P0, int P1, int P2, boolean P3, int P4, int P5);
    /**
     * (int, Object, int, Object) returns Object; i_51 and i_80 share it with void and boolean
     * results.
     */
    public static native Object  i(int id, Object  P0, int P1, Object  P2);
    public static native Object  i(int id, Object  P0, int P1, Object  P2, boolean P3);
    public static native Object  i(int id, Object  P0, int P1, boolean P2, boolean P3);
    public static native Object  i_30(int id, Object  P0, long P1);
    /**
     * (int, Object, long, int) returns Object; i_53 shares it and returns nothing.
     */
    public static native Object  i(int id, Object  P0, long P1, int P2);
    public static native Object  i_31(int id, Object  P0, Object  P1);
    /**
     * (int, Object, Object, float) returns Object; i_55 shares it with a void result.
     */
    public static native Object  i(int id, Object  P0, Object  P1, float P2);
    public static native Object  i_32(int id, Object  P0, Object  P1, int P2);
    /**
     * (int, Object, Object, int, int) returns Object; i_57 shares it with a void result.
     */
    public static native Object  i(int id, Object  P0, Object  P1, int P2, int P3);
    /**
     * Differs from the next overload only by the float P6 before the last two booleans; dropping
     * that float switches the call to the next declaration.
     */
    public static native Object  i(int id, Object  P0, Object  P1, int P2, boolean P3, int P4, int P5, float P6, boolean P7, boolean P8);
    public static native Object  i(int id, Object  P0, Object  P1, int P2, boolean P3, int P4, int P5, boolean P6, boolean P7);
    public static native Object  i_33(int id, Object  P0, Object  P1, Object  P2);
    /**
     * (int, Object, Object, Object, int) returns Object; i_59 and i_85 give void and boolean for
     * it.
     */
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3);
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3, int P4);
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3, int P4, int P5);
    /**
     * Identical to the next declaration except for the trailing int P13, so adding or omitting
     * that last argument chooses between two native entries.
     */
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3, int P4, int P5, boolean P6, int P7, int P8, int P9, int P10, boolean P11, boolean P12);
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3, int P4, int P5, boolean P6, int P7, int P8, int P9, int P10, boolean P11, boolean P12, int P13);
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3, boolean P4, int P5, int P6);
    /**
     * P8 is the only Object among the later slots; an int passed there is boxed to Integer when no
     * unboxed overload fits, so such a call still compiles and reaches this entry.
     */
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, int P3, boolean P4, int P5, int P6, int P7, Object  P8, int P9, int P10, boolean P11, boolean P12);
    /**
     * i_34 takes four Objects and returns Object; the plain i with the same four returns int and
     * i_61 returns nothing.
     */
    public static native Object  i_34(int id, Object  P0, Object  P1, Object  P2, Object  P3);
    /**
     * (int, four Objects, int) returns Object; i_62 shares it with no result.
     */
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, Object  P3, int P4);
    public static native Object  i_35(int id, Object  P0, Object  P1, Object  P2, Object  P3, Object  P4);
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, Object  P3, Object  P4, int P5);
    /**
     * Six Object slots are told apart only by position, so the order of references at the call
     * site is the order the native receives.
     */
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, Object  P3, Object  P4, Object  P5);
    public static native Object  i(int id, Object  P0, Object  P1, Object  P2, boolean P3);
    public static native Object  i(int id, Object  P0, Object  P1, boolean P2);
    public static native Object  i(int id, Object  P0, Object  P1, boolean P2, boolean P3);
    /**
     * (int, Object, boolean) returns Object; i_64 and i_87 share it with void and boolean results.
     */
    public static native Object  i(int id, Object  P0, boolean P1);
    /**
     * (int, boolean) returns Object; i_65 shares it with no result.
     */
    public static native Object  i(int id, boolean P0);
    /**
     * i_36 takes only id and returns nothing, so nothing from it comes back to the caller.
     */
    public static native void i_36(int id);
    public static native void i_37(int id, int P0);
    /**
     * i_38 returns nothing for (int, int, Object); the plain i on that list returns int.
     */
    public static native void i_38(int id, int P0, Object  P1);
    public static native void i_39(int id, long P0);
    public static native void i_40(int id, long P0, int P1, int P2);
    public static native void i_41(int id, long P0, int P1, int P2, int P3);
    /**
     * int values passed for the long slots P0, P2 or P3 widen to long without a cast.
     */
    public static native void i(int id, long P0, int P1, long P2, long P3);
    public static native void i(int id, long P0, long P1, int P2);
    /**
     * The last slot is int, so a long value there fails to compile even though the three slots
     * before it take longs.
     */
    public static native void i(int id, long P0, long P1, long P2, int P3);
    public static native void i_42(int id, Object  P0);
    /**
     * i(id, obj, (byte) 5) reaches this byte slot, while i(id, obj, 5) without the cast binds to
     * the char-returning i(int, Object, int).
     */
    public static native void i(int id, Object  P0, byte P1);
    /**
     * (int, Object, float) returns nothing; i_75 shares it and returns boolean.
     */
    public static native void i(int id, Object  P0, float P1);
    /**
     * i_43 and i_44 return nothing for two and three floats; the plain i on those lists returns
     * Object, and i_76 and i_77 return boolean.
     */
    public static native void i_43(int id, Object  P0, float P1, float P2);
    public static native void i_44(int id, Object  P0, float P1, float P2, float P3);
    /**
     * Four floats after the Object return nothing; i_78 shares the list and returns boolean.
     */
    public static native void i(int id, Object  P0, float P1, float P2, float P3, float P4);
    public static native void i(int id, Object  P0, float P1, float P2, float P3, float P4, Object  P5);
    public static native void i(int id, Object  P0, float P1, float P2, float P3, int P4);
    public static native void i(int id, Object  P0, float P1, float P2, boolean P3, boolean P4);
    public static native void i_45(int id, Object  P0, int P1);
    public static native void i(int id, Object  P0, int P1, char P2);
    public static native void i_46(int id, Object  P0, int P1, float P2);
    public static native void i(int id, Object  P0, int P1, float P2, int P3);
    public static native void i_47(int id, Object  P0, int P1, int P2);
    public static native void i_48(int id, Object  P0, int P1, int P2, int P3);
    public static native void i_49(int id, Object  P0, int P1, int P2, int P3, int P4);
    public static native void i(int id, Object  P0, int P1, int P2, int P3, Object  P4);
    public static native void i_50(int id, Object  P0, int P1, int P2, Object  P3);
    public static native void i(int id, Object  P0, int P1, int P2, Object  P3, Object  P4, Object  P5, int P6);
    public static native void i_51(int id, Object  P0, int P1, Object  P2);
    public static native void i(int id, Object  P0, int P1, Object  P2, int P3, int P4);
    public static native void i_52(int id, Object  P0, long P1);
    public static native void i_53(int id, Object  P0, long P1, int P2);
    public static native void i(int id, Object  P0, long P1, int P2, int P3);
    public static native void i(int id, Object  P0, long P1, int P2, int P3, int P4, int P5);
    /**
     * The long slots P1 and P2 accept int values by widening.
     */
    public static native void i(int id, Object  P0, long P1, long P2);
    /**
     * (int, Object, long, Object) returns nothing here; i_82 shares the list and returns boolean.
     */
    public static native void i(int id, Object  P0, long P1, Object  P2);
    public static native void i(int id, Object  P0, long P1, Object  P2, int P3, int P4, int P5, int P6);
    public static native void i(int id, Object  P0, long P1, boolean P2);
    public static native void i_54(int id, Object  P0, Object  P1);
    public static native void i_55(int id, Object  P0, Object  P1, float P2);
    public static native void i(int id, Object  P0, Object  P1, float P2, float P3);
    public static native void i(int id, Object  P0, Object  P1, float P2, float P3, Object  P4);
    public static native void i(int id, Object  P0, Object  P1, float P2, float P3, Object  P4, int P5, int P6, float P7);
    /**
     * Shares its first nine slots with the previous overload and adds a float P8; the next one
     * puts a boolean before its final float, so count and the type in the tenth slot decide among
     * the three.
     */
    public static native void i(int id, Object  P0, Object  P1, float P2, float P3, Object  P4, int P5, int P6, float P7, float P8);
    public static native void i(int id, Object  P0, Object  P1, float P2, float P3, Object  P4, int P5, int P6, float P7, boolean P8, float P9);
    public static native void i(int id, Object  P0, Object  P1, float P2, Object  P3, float P4, float P5, boolean P6, boolean P7);
    public static native void i(int id, Object  P0, Object  P1, float P2, Object  P3, int P4, float P5, float P6, boolean P7, boolean P8);
    public static native void i_56(int id, Object  P0, Object  P1, int P2);
    public static native void i_57(int id, Object  P0, Object  P1, int P2, int P3);
    public static native void i(int id, Object  P0, Object  P1, int P2, int P3, int P4, Object  P5);
    public static native void i(int id, Object  P0, Object  P1, int P2, int P3, int P4, Object  P5, Object  P6, boolean P7);
    public static native void i(int id, Object  P0, Object  P1, int P2, Object  P3, int P4);
    public static native void i(int id, Object  P0, Object  P1, int P2, Object  P3, int P4, int P5);
    public static native void i(int id, Object  P0, Object  P1, int P2, Object  P3, Object  P4);
    public static native void i(int id, Object  P0, Object  P1, int P2, boolean P3);
    public static native void i(int id, Object  P0, Object  P1, long P2, long P3);
    public static native void i_58(int id, Object  P0, Object  P1, Object  P2);
    public static native void i(int id, Object  P0, Object  P1, Object  P2, float P3);
    public static native void i(int id, Object  P0, Object  P1, Object  P2, float P3, float P4);
    public static native void i_59(int id, Object  P0, Object  P1, Object  P2, int P3);
    public static native void i_60(int id, Object  P0, Object  P1, Object  P2, int P3, int P4);
    public static native void i(int id, Object  P0, Object  P1, Object  P2, int P3, int P4, int P5, Object  P6);
    public static native void i_61(int id, Object  P0, Object  P1, Object  P2, Object  P3);
    public static native void i_62(int id, Object  P0, Object  P1, Object  P2, Object  P3, int P4);
    /**
     * The widest signature, eighteen arguments after id; its runs of int, boolean and Object slots
     * mean a value shifted by one slot can still compile if it lands on a matching type.
     */
    public static native void i(int id, Object  P0, Object  P1, Object  P2, Object  P3, int P4, int P5, int P6, boolean P7, int P8, int P9, int P10, int P11, boolean P12, boolean P13, Object  P14, Object  P15, Object  P16, int P17);
    /**
     * Two slots shorter than the previous overload and with a boolean at P5; the counts differ, so
     * the two never compete for the same call.
     */
    public static native void i(int id, Object  P0, Object  P1, Object  P2, Object  P3, int P4, boolean P5, int P6, int P7, int P8, int P9, boolean P10, boolean P11, Object  P12, Object  P13, Object  P14, int P15);
    public static native void i(int id, Object  P0, Object  P1, Object  P2, Object  P3, Object  P4, Object  P5, int P6, Object  P7, int P8);
    /**
     * Nine Objects then two ints, forwarded in the order they arrive.
     */
    public static native void i(int id, Object  P0, Object  P1, Object  P2, Object  P3, Object  P4, Object  P5, Object  P6, Object  P7, Object  P8, int P9, int P10);
    public static native void i(int id, Object  P0, Object  P1, Object  P2, boolean P3, int P4, Object  P5);
    public static native void i_63(int id, Object  P0, Object  P1, boolean P2);
    public static native void i_64(int id, Object  P0, boolean P1);
    public static native void i(int id, Object  P0, boolean P1, int P2, int P3, int P4, int P5);
    public static native void i(int id, Object  P0, boolean P1, boolean P2);
    /**
     * i_65 returns nothing for a single boolean; the plain i(int, boolean) returns Object.
     */
    public static native void i_65(int id, boolean P0);
    /**
     * i_66 returns a primitive boolean with only id as input, so its result is never null.
     */
    public static native boolean i_66(int id);
    public static native boolean i_67(int id, char P0);
    public static native boolean i(int id, float P0, float P1, float P2, float P3, float P4);
    /**
     * Six floats versus five in the previous overload; both return boolean, so only the argument
     * count tells them apart.
     */
    public static native boolean i(int id, float P0, float P1, float P2, float P3, float P4, float P5);
    public static native boolean i_68(int id, int P0, int P1);
    public static native boolean i_69(int id, long P0);
    public static native boolean i_70(int id, long P0, int P1);
    public static native boolean i_71(int id, long P0, int P1, int P2);
    public static native boolean i(int id, long P0, int P1, Object  P2);
    /**
     * i_72 returns boolean for two longs; the plain i(int, long, long) returns int.
     */
    public static native boolean i_72(int id, long P0, long P1);
    public static native boolean i_73(int id, long P0, Object  P1);
    /**
     * long comes before the Object here, so a call that starts with an Object after id never
     * reaches this overload.
     */
    public static native boolean i(int id, long P0, Object  P1, int P2, int P3);
    public static native boolean i_74(int id, Object  P0);
    public static native boolean i_75(int id, Object  P0, float P1);
    public static native boolean i_76(int id, Object  P0, float P1, float P2);
    public static native boolean i_77(int id, Object  P0, float P1, float P2, float P3);
    /**
     * i_75 through i_78 take an Object with one to four floats and return boolean, each sharing
     * its list with a void or Object-returning plain i.
     */
    public static native boolean i_78(int id, Object  P0, float P1, float P2, float P3, float P4);
    public static native boolean i_79(int id, Object  P0, int P1);
    public static native boolean i_80(int id, Object  P0, int P1, Object  P2);
    public static native boolean i(int id, Object  P0, int P1, boolean P2);
    public static native boolean i_81(int id, Object  P0, long P1);
    /**
     * int values widen into any of the three long slots, while the Object slot P3 takes a
     * reference.
     */
    public static native boolean i(int id, Object  P0, long P1, long P2, Object  P3, long P4);
    public static native boolean i_82(int id, Object  P0, long P1, Object  P2);
    public static native boolean i(int id, Object  P0, long P1, Object  P2, Object  P3);
    public static native boolean i(int id, Object  P0, long P1, Object  P2, Object  P3, int P4);
    public static native boolean i_83(int id, Object  P0, Object  P1);
    public static native boolean i(int id, Object  P0, Object  P1, int P2, Object  P3);
    /**
     * i_84 returns boolean for three Objects; i_83 and i_86 do the same for (Object, Object) and
     * (Object, Object, boolean).
     */
    public static native boolean i_84(int id, Object  P0, Object  P1, Object  P2);
    public static native boolean i_85(int id, Object  P0, Object  P1, Object  P2, int P3);
    public static native boolean i(int id, Object  P0, Object  P1, Object  P2, int P3, Object  P4);
    public static native boolean i_86(int id, Object  P0, Object  P1, boolean P2);
    public static native boolean i_87(int id, Object  P0, boolean P1);
    /**
     * The array reference from the native call is returned as is; this class does not copy it, so
     * writes by the caller go into that same array.
     */
    public static native byte[] i_88(int id, long P0);
    public static native byte[] i_89(int id, Object  P0);
    public static native byte[] i_90(int id, Object  P0, int P1, boolean P2);
    /**
     * i_91 returns char[] for one Object, one of five array-returning variants of (int, Object),
     * next to byte[], float[], int[] and Object[].
     */
    public static native char[] i_91(int id, Object  P0);
    public static native float[] i_92(int id);
    public static native float[] i_93(int id, Object  P0);
    public static native int[] i_94(int id);
    public static native int[] i_95(int id, long P0, int P1);
    public static native int[] i_96(int id, Object  P0);
    public static native int[] i_97(int id, Object  P0, int P1);
    public static native int[] i_98(int id, Object  P0, long P1);
    public static native long[] i_99(int id);
    public static native Object [] i_100(int id);
    public static native Object [] i_101(int id, int P0, int P1, Object  P2);
    /**
     * Ten parameters after id, with int and Object slots alternating irregularly, so the call must
     * follow this exact order.
     */
    public static native Object [] i(int id, int P0, Object  P1, int P2, int P3, int P4, Object  P5, int P6, int P7, Object  P8);
    public static native Object [] i(int id, int P0, Object  P1, int P2, Object  P3);
    public static native Object [] i_102(int id, long P0);
    public static native Object [] i_103(int id, Object  P0);
    public static native Object [] i_104(int id, Object  P0, int P1);
    public static native Object [] i_105(int id, Object  P0, Object  P1);
    /**
     * i_106 returns int[][] with only id as input; the inner arrays' lengths are not checked here.
     */
    public static native int[][] i_106(int id);


    // Proxies for functions in class
    public static byte invoke( Object  p0, int genID)
    {
        // With genID 5, invoke(obj, 5) becomes i(5, obj): the caller's trailing number is the
        // native's leading id, and the byte result comes back unchanged.
        return i(genID, p0);
    }

    /**
     * invoke(obj, 3, id) binds here and returns char because 3 is an int, while invoke(obj, 3f,
     * id) binds to the void invoke(Object, float, int) and returns nothing.
     */
    public static char invoke( Object  p0, int p1, int genID)
    {
        return i(genID, p0, p1);
    }

    /**
     * invoke(1.0, 2.0, id) reaches this double proxy; two float values instead select
     * invoke(float, float, int) and its float native.
     */
    public static double invoke( double p0, double p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static double invoke( double p0, int genID)
    {
        return i(genID, p0);
    }

    /**
     * invoke_2 needs its own name because invoke(Object, int) already returns byte; proxy suffixes
     * do not match native suffixes, so invoke_2 calls i_3.
     */
    public static double invoke_2( Object  p0, int genID)
    {
        return i_3(genID, p0);
    }

    /**
     * invoke_8, invoke_28, invoke_51, invoke_78 and invoke_96 take the same (Object, Object, int)
     * list and return int, Object, nothing, boolean and Object[].
     */
    public static double invoke( Object  p0, Object  p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static float invoke( float p0, float p1, float p2, float p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static float invoke( float p0, float p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static float invoke( float p0, int genID)
    {
        return i(genID, p0);
    }

    public static float invoke( int p0, float p1, Object  p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    /**
     * The long p0 accepts an int value by widening, since no int-first proxy of this length
     * competes.
     */
    public static float invoke( long p0, float p1, float p2, int p3, int p4, float p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static float invoke( long p0, int p1, int genID)
    {
        return i(genID, p0, p1);
    }

    /**
     * A primitive first argument reaches the long-first float proxy by widening before boxing is
     * ever tried, so only a reference p0 lands here.
     */
    public static float invoke( Object  p0, float p1, float p2, int p3, int p4, float p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    /**
     * invoke_3 calls i_4 and returns float for one Object.
     */
    public static float invoke_3( Object  p0, int genID)
    {
        return i_4(genID, p0);
    }

    public static float invoke( Object  p0, int p1, float p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    /**
     * The plain invoke(float, int) already returns float, so the int-returning variant is named
     * invoke_4 and calls i_5.
     */
    public static int invoke_4( float p0, int genID)
    {
        return i_5(genID, p0);
    }

    /**
     * Any byte, short or int value for p0 reaches this proxy by widening, but a boxed Integer goes
     * to the byte-returning invoke(Object, int), since subtyping is tried before unboxing.
     */
    public static int invoke( int p0, int genID)
    {
        return i(genID, p0);
    }

    public static int invoke( int p0, int p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static int invoke( int p0, int p1, int p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    /**
     * invoke(1, 2, 3, 4, 9) calls i(9, 1, 2, 3, 4) and returns its int.
     */
    public static int invoke( int p0, int p1, int p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static int invoke( int p0, Object  p1, int genID)
    {
        return i(genID, p0, p1);
    }

    /**
     * An int p0 never reaches this proxy, because invoke(int, int) is the closer match; pass a
     * long such as 7L.
     */
    public static int invoke( long p0, int genID)
    {
        return i(genID, p0);
    }

    /**
     * invoke_5 calls i_6 and returns int for a long and an int.
     */
    public static int invoke_5( long p0, int p1, int genID)
    {
        return i_6(genID, p0, p1);
    }

    public static int invoke( long p0, int p1, int p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    /**
     * int arguments do not come here: invoke(1, 2, id) picks invoke(int, int, int), since an exact
     * match beats widening to long.
     */
    public static int invoke( long p0, long p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static int invoke( long p0, Object  p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static int invoke_6( Object  p0, int genID)
    {
        return i_7(genID, p0);
    }

    /**
     * p2 must be a char value; an int there fails to compile because it does not narrow to char.
     */
    public static int invoke( Object  p0, int p1, char p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_7 calls i_8; invoke_8 below calls i_9.
     */
    public static int invoke_7( Object  p0, int p1, int genID)
    {
        return i_8(genID, p0, p1);
    }

    public static int invoke( Object  p0, int p1, int p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static int invoke( Object  p0, long p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static int invoke_8( Object  p0, Object  p1, int genID)
    {
        return i_9(genID, p0, p1);
    }

    public static int invoke( Object  p0, Object  p1, int p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static int invoke( Object  p0, Object  p1, Object  p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static int invoke( Object  p0, Object  p1, Object  p2, Object  p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static int invoke( Object  p0, Object  p1, Object  p2, Object  p3, Object  p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    /**
     * invoke_9, invoke_10 and invoke_11 call i_11, i_12 and i_13 and return long.
     */
    public static long invoke_9( double p0, int genID)
    {
        return i_11(genID, p0);
    }

    public static long invoke_10( int p0, int p1, int p2, int genID)
    {
        return i_12(genID, p0, p1, p2);
    }

    public static long invoke_11( int p0, int p1, int p2, int p3, int genID)
    {
        return i_13(genID, p0, p1, p2, p3);
    }

    public static long invoke( long p0, float p1, float p2, float p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static long invoke( long p0, float p1, float p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static long invoke( long p0, float p1, boolean p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_12 calls i_14 and invoke_13 calls i_15, both returning long.
     */
    public static long invoke_12( long p0, int genID)
    {
        return i_14(genID, p0);
    }

    public static long invoke( long p0, int p1, float p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static long invoke( long p0, int p1, float p2, int p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static long invoke_13( long p0, int p1, int genID)
    {
        return i_15(genID, p0, p1);
    }

    public static long invoke( long p0, int p1, int p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static long invoke( long p0, int p1, int p2, int p3, int p4, float p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    /**
     * Differs from the previous proxy only in p5; invoke(5L, 1, 2, 3, 4, 6, id) binds here, and 6f
     * in that slot would bind to the float form.
     */
    public static long invoke( long p0, int p1, int p2, int p3, int p4, int p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    /**
     * invoke_14 through invoke_17 call i_16 through i_19 in order, all returning long.
     */
    public static long invoke_14( long p0, Object  p1, int genID)
    {
        return i_16(genID, p0, p1);
    }

    public static long invoke_15( Object  p0, int genID)
    {
        return i_17(genID, p0);
    }

    public static long invoke_16( Object  p0, int p1, int p2, int genID)
    {
        return i_18(genID, p0, p1, p2);
    }

    public static long invoke( Object  p0, int p1, int p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static long invoke_17( Object  p0, long p1, int genID)
    {
        return i_19(genID, p0, p1);
    }

    /**
     * A char literal such as 'x' matches here exactly; an int code point like 120 goes to
     * invoke(int, int) instead.
     */
    public static Object  invoke( char p0, int genID)
    {
        return i(genID, p0);
    }

    /**
     * invoke_18 calls i_21 and returns Object for a double.
     */
    public static Object  invoke_18( double p0, int genID)
    {
        return i_21(genID, p0);
    }

    /**
     * For invoke(1f, 2, id) this proxy wins over invoke(float, float, int), because the int p1
     * matches exactly.
     */
    public static Object  invoke( float p0, int p1, int genID)
    {
        return i(genID, p0, p1);
    }

    /**
     * invoke_19, invoke_20 and invoke_21 call i_22, i_23 and i_24, each returning Object.
     */
    public static Object  invoke_19( int p0, int genID)
    {
        return i_22(genID, p0);
    }

    public static Object  invoke_20( int p0, int p1, int p2, int genID)
    {
        return i_23(genID, p0, p1, p2);
    }

    public static Object  invoke( int p0, int p1, Object  p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke_21( long p0, int p1, int genID)
    {
        return i_24(genID, p0, p1);
    }

    public static Object  invoke( Object  p0, char p1, char p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, float p1, float p2, float p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, float p1, float p2, float p3, Object  p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static Object  invoke( Object  p0, float p1, float p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, float p1, boolean p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, float p1, boolean p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_22 calls i_25 and returns Object for one Object.
     */
    public static Object  invoke_22( Object  p0, int genID)
    {
        return i_25(genID, p0);
    }

    /**
     * invoke_23 calls i_27, while invoke_24 calls i_26; a proxy's number does not tell which
     * native it reaches, so the body must be checked.
     */
    public static Object  invoke_23( Object  p0, int p1, float p2, int genID)
    {
        return i_27(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, int p1, float p2, int p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static Object  invoke_24( Object  p0, int p1, int genID)
    {
        return i_26(genID, p0, p1);
    }

    /**
     * invoke_25 calls i_28 and invoke_26 calls i_29.
     */
    public static Object  invoke_25( Object  p0, int p1, int p2, int genID)
    {
        return i_28(genID, p0, p1, p2);
    }

    public static Object  invoke_26( Object  p0, int p1, int p2, int p3, int genID)
    {
        return i_29(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, int p1, int p2, int p3, int p4, float p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static Object  invoke( Object  p0, int p1, int p2, int p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static Object  invoke( Object  p0, int p1, int p2, int p3, int p4, int p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static Object  invoke( Object  p0, int p1, int p2, int p3, int p4, Object  p5, boolean p6, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6);
    }

    public static Object  invoke( Object  p0, int p1, int p2, Object  p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, int p1, int p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, int p1, int p2, boolean p3, int p4, int p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static Object  invoke( Object  p0, int p1, Object  p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, int p1, Object  p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, int p1, boolean p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_27 calls i_30 and returns Object for an Object and a long.
     */
    public static Object  invoke_27( Object  p0, long p1, int genID)
    {
        return i_30(genID, p0, p1);
    }

    public static Object  invoke( Object  p0, long p1, int p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, Object  p1, float p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    /**
     * invoke_28 calls i_31 and invoke_29 calls i_32.
     */
    public static Object  invoke_28( Object  p0, Object  p1, int genID)
    {
        return i_31(genID, p0, p1);
    }

    public static Object  invoke_29( Object  p0, Object  p1, int p2, int genID)
    {
        return i_32(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, Object  p1, int p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * Differs from the next proxy by the float p6; the next one has a boolean in that slot, so the
     * type passed there chooses between them.
     */
    public static Object  invoke( Object  p0, Object  p1, int p2, boolean p3, int p4, int p5, float p6, boolean p7, boolean p8, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    public static Object  invoke( Object  p0, Object  p1, int p2, boolean p3, int p4, int p5, boolean p6, boolean p7, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6, p7);
    }

    /**
     * invoke_30, invoke_31 and invoke_32 call i_33, i_34 and i_35 and return Object.
     */
    public static Object  invoke_30( Object  p0, Object  p1, Object  p2, int genID)
    {
        return i_33(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, int p4, int p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    /**
     * Identical to the next proxy except for p13; passing that extra int selects the longer native
     * overload.
     */
    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, int p4, int p5, boolean p6, int p7, int p8, int p9, int p10, boolean p11, boolean p12, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, int p4, int p5, boolean p6, int p7, int p8, int p9, int p10, boolean p11, boolean p12, int p13, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, boolean p4, int p5, int p6, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, int p3, boolean p4, int p5, int p6, int p7, Object  p8, int p9, int p10, boolean p11, boolean p12, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    public static Object  invoke_31( Object  p0, Object  p1, Object  p2, Object  p3, int genID)
    {
        return i_34(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, Object  p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static Object  invoke_32( Object  p0, Object  p1, Object  p2, Object  p3, Object  p4, int genID)
    {
        return i_35(genID, p0, p1, p2, p3, p4);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, Object  p3, Object  p4, int p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, Object  p3, Object  p4, Object  p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static Object  invoke( Object  p0, Object  p1, Object  p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, Object  p1, boolean p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static Object  invoke( Object  p0, Object  p1, boolean p2, boolean p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static Object  invoke( Object  p0, boolean p1, int genID)
    {
        return i(genID, p0, p1);
    }

    public static Object  invoke( boolean p0, int genID)
    {
        return i(genID, p0);
    }

    /**
     * Void proxies give the caller nothing back; invoke_33 calls i_37 and invoke_34 calls i_38.
     */
    public static void invoke_33( int p0, int genID)
    {
        i_37(genID, p0);
    }

    public static void invoke_34( int p0, Object  p1, int genID)
    {
        i_38(genID, p0, p1);
    }

    /**
     * invoke_35, invoke_36 and invoke_37 call i_39, i_40 and i_41.
     */
    public static void invoke_35( long p0, int genID)
    {
        i_39(genID, p0);
    }

    public static void invoke_36( long p0, int p1, int p2, int genID)
    {
        i_40(genID, p0, p1, p2);
    }

    public static void invoke_37( long p0, int p1, int p2, int p3, int genID)
    {
        i_41(genID, p0, p1, p2, p3);
    }

    public static void invoke( long p0, int p1, long p2, long p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    public static void invoke( long p0, long p1, int p2, int genID)
    {
        i(genID, p0, p1, p2);
    }

    public static void invoke( long p0, long p1, long p2, int p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke(obj, (byte) 1, id) reaches this proxy; without the cast, invoke(obj, 1, id) binds to
     * the char-returning invoke(Object, int, int).
     */
    public static void invoke( Object  p0, byte p1, int genID)
    {
        i(genID, p0, p1);
    }

    public static void invoke( Object  p0, float p1, float p2, float p3, float p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke( Object  p0, float p1, float p2, float p3, float p4, Object  p5, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5);
    }

    /**
     * invoke_38 calls i_44 and invoke_39 below calls i_43, so the numbering runs in opposite
     * directions.
     */
    public static void invoke_38( Object  p0, float p1, float p2, float p3, int genID)
    {
        i_44(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, float p1, float p2, float p3, int p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke_39( Object  p0, float p1, float p2, int genID)
    {
        i_43(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, float p1, float p2, boolean p3, boolean p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke( Object  p0, float p1, int genID)
    {
        i(genID, p0, p1);
    }

    /**
     * invoke_40 calls i_42 and returns nothing for one Object.
     */
    public static void invoke_40( Object  p0, int genID)
    {
        i_42(genID, p0);
    }

    public static void invoke( Object  p0, int p1, char p2, int genID)
    {
        i(genID, p0, p1, p2);
    }

    /**
     * invoke_41 calls i_46 and invoke_42 calls i_45.
     */
    public static void invoke_41( Object  p0, int p1, float p2, int genID)
    {
        i_46(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, int p1, float p2, int p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    public static void invoke_42( Object  p0, int p1, int genID)
    {
        i_45(genID, p0, p1);
    }

    /**
     * invoke_43, invoke_44 and invoke_45 call i_47, i_48 and i_49.
     */
    public static void invoke_43( Object  p0, int p1, int p2, int genID)
    {
        i_47(genID, p0, p1, p2);
    }

    public static void invoke_44( Object  p0, int p1, int p2, int p3, int genID)
    {
        i_48(genID, p0, p1, p2, p3);
    }

    public static void invoke_45( Object  p0, int p1, int p2, int p3, int p4, int genID)
    {
        i_49(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke( Object  p0, int p1, int p2, int p3, Object  p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    /**
     * invoke_46 calls i_50 and invoke_47 calls i_51.
     */
    public static void invoke_46( Object  p0, int p1, int p2, Object  p3, int genID)
    {
        i_50(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, int p1, int p2, Object  p3, Object  p4, Object  p5, int p6, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6);
    }

    public static void invoke_47( Object  p0, int p1, Object  p2, int genID)
    {
        i_51(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, int p1, Object  p2, int p3, int p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    /**
     * invoke_48 calls i_52 and invoke_49 calls i_53.
     */
    public static void invoke_48( Object  p0, long p1, int genID)
    {
        i_52(genID, p0, p1);
    }

    public static void invoke_49( Object  p0, long p1, int p2, int genID)
    {
        i_53(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, long p1, int p2, int p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, long p1, int p2, int p3, int p4, int p5, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static void invoke( Object  p0, long p1, long p2, int genID)
    {
        i(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, long p1, Object  p2, int genID)
    {
        i(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, long p1, Object  p2, int p3, int p4, int p5, int p6, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6);
    }

    public static void invoke( Object  p0, long p1, boolean p2, int genID)
    {
        i(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, Object  p1, float p2, float p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, Object  p1, float p2, float p3, Object  p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    /**
     * The three (Object, Object, float, float, Object, int, int, float, …) proxies differ only in
     * their trailing slots, so argument count and the ninth slot's type select the native entry.
     */
    public static void invoke( Object  p0, Object  p1, float p2, float p3, Object  p4, int p5, int p6, float p7, float p8, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    public static void invoke( Object  p0, Object  p1, float p2, float p3, Object  p4, int p5, int p6, float p7, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7);
    }

    public static void invoke( Object  p0, Object  p1, float p2, float p3, Object  p4, int p5, int p6, float p7, boolean p8, float p9, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    /**
     * invoke_50 calls i_55, while invoke_51 calls i_54.
     */
    public static void invoke_50( Object  p0, Object  p1, float p2, int genID)
    {
        i_55(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, Object  p1, float p2, Object  p3, float p4, float p5, boolean p6, boolean p7, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7);
    }

    public static void invoke( Object  p0, Object  p1, float p2, Object  p3, int p4, float p5, float p6, boolean p7, boolean p8, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    public static void invoke_51( Object  p0, Object  p1, int genID)
    {
        i_54(genID, p0, p1);
    }

    /**
     * invoke_52 calls i_56 and invoke_53 calls i_57.
     */
    public static void invoke_52( Object  p0, Object  p1, int p2, int genID)
    {
        i_56(genID, p0, p1, p2);
    }

    public static void invoke_53( Object  p0, Object  p1, int p2, int p3, int genID)
    {
        i_57(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, Object  p1, int p2, int p3, int p4, Object  p5, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static void invoke( Object  p0, Object  p1, int p2, int p3, int p4, Object  p5, Object  p6, boolean p7, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7);
    }

    public static void invoke( Object  p0, Object  p1, int p2, Object  p3, int p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke( Object  p0, Object  p1, int p2, Object  p3, int p4, int p5, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static void invoke( Object  p0, Object  p1, int p2, Object  p3, Object  p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke( Object  p0, Object  p1, int p2, boolean p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, Object  p1, long p2, long p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_54 calls i_58; invoke_55 through invoke_58 call i_59 through i_62.
     */
    public static void invoke_54( Object  p0, Object  p1, Object  p2, int genID)
    {
        i_58(genID, p0, p1, p2);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, float p3, int genID)
    {
        i(genID, p0, p1, p2, p3);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, float p3, float p4, int genID)
    {
        i(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke_55( Object  p0, Object  p1, Object  p2, int p3, int genID)
    {
        i_59(genID, p0, p1, p2, p3);
    }

    public static void invoke_56( Object  p0, Object  p1, Object  p2, int p3, int p4, int genID)
    {
        i_60(genID, p0, p1, p2, p3, p4);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, int p3, int p4, int p5, Object  p6, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6);
    }

    public static void invoke_57( Object  p0, Object  p1, Object  p2, Object  p3, int genID)
    {
        i_61(genID, p0, p1, p2, p3);
    }

    public static void invoke_58( Object  p0, Object  p1, Object  p2, Object  p3, int p4, int genID)
    {
        i_62(genID, p0, p1, p2, p3, p4);
    }

    /**
     * The widest proxy, with nineteen parameters counting genID; argument order must match
     * exactly, since many neighbouring slots share a type.
     */
    public static void invoke( Object  p0, Object  p1, Object  p2, Object  p3, int p4, int p5, int p6, boolean p7, int p8, int p9, int p10, int p11, boolean p12, boolean p13, Object  p14, Object  p15, Object  p16, int p17, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, Object  p3, int p4, boolean p5, int p6, int p7, int p8, int p9, boolean p10, boolean p11, Object  p12, Object  p13, Object  p14, int p15, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, Object  p3, Object  p4, Object  p5, int p6, Object  p7, int p8, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, Object  p3, Object  p4, Object  p5, Object  p6, Object  p7, Object  p8, int p9, int p10, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    public static void invoke( Object  p0, Object  p1, Object  p2, boolean p3, int p4, Object  p5, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5);
    }

    /**
     * invoke_59, invoke_60 and invoke_61 call i_63, i_64 and i_65.
     */
    public static void invoke_59( Object  p0, Object  p1, boolean p2, int genID)
    {
        i_63(genID, p0, p1, p2);
    }

    public static void invoke_60( Object  p0, boolean p1, int genID)
    {
        i_64(genID, p0, p1);
    }

    public static void invoke( Object  p0, boolean p1, int p2, int p3, int p4, int p5, int genID)
    {
        i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static void invoke( Object  p0, boolean p1, boolean p2, int genID)
    {
        i(genID, p0, p1, p2);
    }

    public static void invoke_61( boolean p0, int genID)
    {
        i_65(genID, p0);
    }

    /**
     * invoke_62 calls i_67 and returns boolean for a char.
     */
    public static boolean invoke_62( char p0, int genID)
    {
        return i_67(genID, p0);
    }

    public static boolean invoke( float p0, float p1, float p2, float p3, float p4, float p5, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5);
    }

    public static boolean invoke( float p0, float p1, float p2, float p3, float p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    /**
     * invoke_63 through invoke_66 call i_68 through i_71, all returning boolean.
     */
    public static boolean invoke_63( int p0, int p1, int genID)
    {
        return i_68(genID, p0, p1);
    }

    public static boolean invoke_64( long p0, int genID)
    {
        return i_69(genID, p0);
    }

    public static boolean invoke_65( long p0, int p1, int genID)
    {
        return i_70(genID, p0, p1);
    }

    public static boolean invoke_66( long p0, int p1, int p2, int genID)
    {
        return i_71(genID, p0, p1, p2);
    }

    public static boolean invoke( long p0, int p1, Object  p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    /**
     * invoke_67 calls i_72 and invoke_68 calls i_73.
     */
    public static boolean invoke_67( long p0, long p1, int genID)
    {
        return i_72(genID, p0, p1);
    }

    public static boolean invoke_68( long p0, Object  p1, int genID)
    {
        return i_73(genID, p0, p1);
    }

    public static boolean invoke( long p0, Object  p1, int p2, int p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_69 to invoke_72 call i_78 down to i_75, so the float count falls as the proxy number
     * rises: four floats here, one in invoke_72.
     */
    public static boolean invoke_69( Object  p0, float p1, float p2, float p3, float p4, int genID)
    {
        return i_78(genID, p0, p1, p2, p3, p4);
    }

    public static boolean invoke_70( Object  p0, float p1, float p2, float p3, int genID)
    {
        return i_77(genID, p0, p1, p2, p3);
    }

    public static boolean invoke_71( Object  p0, float p1, float p2, int genID)
    {
        return i_76(genID, p0, p1, p2);
    }

    public static boolean invoke_72( Object  p0, float p1, int genID)
    {
        return i_75(genID, p0, p1);
    }

    /**
     * invoke_73 calls i_74, but invoke_74 calls i_79, and invoke_75 through invoke_82 call i_80
     * through i_87 with plain overloads in between.
     */
    public static boolean invoke_73( Object  p0, int genID)
    {
        return i_74(genID, p0);
    }

    public static boolean invoke_74( Object  p0, int p1, int genID)
    {
        return i_79(genID, p0, p1);
    }

    public static boolean invoke_75( Object  p0, int p1, Object  p2, int genID)
    {
        return i_80(genID, p0, p1, p2);
    }

    public static boolean invoke( Object  p0, int p1, boolean p2, int genID)
    {
        return i(genID, p0, p1, p2);
    }

    public static boolean invoke_76( Object  p0, long p1, int genID)
    {
        return i_81(genID, p0, p1);
    }

    public static boolean invoke( Object  p0, long p1, long p2, Object  p3, long p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static boolean invoke_77( Object  p0, long p1, Object  p2, int genID)
    {
        return i_82(genID, p0, p1, p2);
    }

    public static boolean invoke( Object  p0, long p1, Object  p2, Object  p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static boolean invoke( Object  p0, long p1, Object  p2, Object  p3, int p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static boolean invoke_78( Object  p0, Object  p1, int genID)
    {
        return i_83(genID, p0, p1);
    }

    public static boolean invoke( Object  p0, Object  p1, int p2, Object  p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    public static boolean invoke_79( Object  p0, Object  p1, Object  p2, int genID)
    {
        return i_84(genID, p0, p1, p2);
    }

    public static boolean invoke_80( Object  p0, Object  p1, Object  p2, int p3, int genID)
    {
        return i_85(genID, p0, p1, p2, p3);
    }

    public static boolean invoke( Object  p0, Object  p1, Object  p2, int p3, Object  p4, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4);
    }

    public static boolean invoke_81( Object  p0, Object  p1, boolean p2, int genID)
    {
        return i_86(genID, p0, p1, p2);
    }

    public static boolean invoke_82( Object  p0, boolean p1, int genID)
    {
        return i_87(genID, p0, p1);
    }

    /**
     * invoke_83 through invoke_86 call i_88 through i_91 and return byte[] or char[].
     */
    public static byte[] invoke_83( long p0, int genID)
    {
        return i_88(genID, p0);
    }

    public static byte[] invoke_84( Object  p0, int genID)
    {
        return i_89(genID, p0);
    }

    public static byte[] invoke_85( Object  p0, int p1, boolean p2, int genID)
    {
        return i_90(genID, p0, p1, p2);
    }

    public static char[] invoke_86( Object  p0, int genID)
    {
        return i_91(genID, p0);
    }

    /**
     * invoke_87 calls i_93, and invoke_88 through invoke_91 call i_95 through i_98, returning
     * float[] or int[].
     */
    public static float[] invoke_87( Object  p0, int genID)
    {
        return i_93(genID, p0);
    }

    public static int[] invoke_88( long p0, int p1, int genID)
    {
        return i_95(genID, p0, p1);
    }

    public static int[] invoke_89( Object  p0, int genID)
    {
        return i_96(genID, p0);
    }

    public static int[] invoke_90( Object  p0, int p1, int genID)
    {
        return i_97(genID, p0, p1);
    }

    public static int[] invoke_91( Object  p0, long p1, int genID)
    {
        return i_98(genID, p0, p1);
    }

    /**
     * invoke_92 calls i_101 and returns the Object[] for (int, int, Object).
     */
    public static Object [] invoke_92( int p0, int p1, Object  p2, int genID)
    {
        return i_101(genID, p0, p1, p2);
    }

    public static Object [] invoke( int p0, Object  p1, int p2, int p3, int p4, Object  p5, int p6, int p7, Object  p8, int genID)
    {
        return i(genID, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    public static Object [] invoke( int p0, Object  p1, int p2, Object  p3, int genID)
    {
        return i(genID, p0, p1, p2, p3);
    }

    /**
     * invoke_93 through invoke_96 call i_102 through i_105, each returning Object[].
     */
    public static Object [] invoke_93( long p0, int genID)
    {
        return i_102(genID, p0);
    }

    public static Object [] invoke_94( Object  p0, int genID)
    {
        return i_103(genID, p0);
    }

    public static Object [] invoke_95( Object  p0, int p1, int genID)
    {
        return i_104(genID, p0, p1);
    }

    public static Object [] invoke_96( Object  p0, Object  p1, int genID)
    {
        return i_105(genID, p0, p1);
    }
}
