package com.zenvatec.data;

//This class is only for triggering Databinding
public class DataBindingTriggerClass {

}
