package com.brivinor.location.bean;

//注册成功
public class RegisterSuccessEvent {
}
