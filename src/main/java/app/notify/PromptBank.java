package app.notify;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The punishment prompts. Each instance has its own lists, so a caller may empty them.
 */
public class PromptBank {

    /** 真心话 */
    public List<String> firstStrings = new ArrayList<>(Arrays.asList(
            "你最近一次哭是因为什么？",
            "说出你最害怕的一件事。",
            "你做过最丢脸的事是什么？",
            "在场的人里你最想和谁做朋友？",
            "你小时候的梦想是什么？",
            "你撒过最大的谎是什么？",
            "你最后悔的一件事是什么？",
            "说出你手机里最近一张照片的内容。",
            "你暗恋过的人有什么特点？",
            "你最不喜欢自己的哪一点？",
            "你偷偷做过最疯狂的事是什么？",
            "如果可以重来一次，你想改变什么？"));

    /** 大冒险 */
    public List<String> secondStrings = new ArrayList<>(Arrays.asList(
            "模仿一种动物的叫声十秒钟。",
            "用屁股写出自己的名字。",
            "对左边的人深情告白一句话。",
            "做十个俯卧撑。",
            "唱一首儿歌的副歌部分。",
            "用方言说一段绕口令。",
            "保持一个搞怪表情三十秒。",
            "给通讯录里第三个人发一句“我想你了”。",
            "学机器人走路绕场一圈。",
            "闭眼单脚站立二十秒。",
            "用夸张的语气夸奖右边的人。",
            "跳一段自创舞蹈十五秒。"));
}
