package com.project.huancaiapp;

/**
 * 用于DataBinding 生成对应的BR文件
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
