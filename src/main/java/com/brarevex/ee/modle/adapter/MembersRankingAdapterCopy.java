package com.brarevex.ee.modle.adapter;

public class MembersRankingAdapterCopy {
}
