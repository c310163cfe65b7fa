// Stand-in for the myTarget ad SDK: the user data sent with a request. Keeps what it is told.
package com.my.target.common;

public class CustomParams {
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    int age;
    int gender;

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
