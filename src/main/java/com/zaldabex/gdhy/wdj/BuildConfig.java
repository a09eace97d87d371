package com.zaldabex.gdhy.wdj;

/** 
 * \brief 自动生成的配置 
 */  
public final class BuildConfig {  
    public final static boolean DEBUG = false;  
}
