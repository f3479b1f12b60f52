package com.brarevex.ee.utils.publish;

/**
 * 描述：发布管理
 */
public class PublishManager {

}
