/*
 * Shows a list of hidden-danger records wrapped in AnyItem in a RecyclerView, picking a row layout
 * from each item's type: 0 for online records, 4 and 5 for offline-cached records, 1 for the
 * footer, 2 for the no-data view, and any other value for the error view. onBindViewHolder fills
 * the shared hidden_item_layout from the record's rectification state, its danger level and the
 * logged-in user's unitType, then wires taps to detail activities. The flags enable, mHiddenType
 * and isShowMark are set by the caller and read when rows are bound or tapped. setItemList swaps
 * in a new list and rebinds every row.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.ui.activity.YSOkActivity;
import com.brarevex.ee.ui.activity.YSWaitActivity;
import com.brarevex.ee.ui.activity.ZgStartOrTransActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The adapter is declared without a holder type parameter so one adapter can return six unrelated
 * holder classes, and onBindViewHolder tells them apart with instanceof checks.
 */
public class HiddenAdapter extends RecyclerView.Adapter {
    /**
     * The host activity supplies colour resources, checks for a network, and starts the detail
     * screens; startZgActivity uses startActivityForResult on it, so those results come back to
     * this activity.
     */
    private Activity activity;
    /**
     * The list the caller passed in is kept as it is, and may be null until setItemList is called.
     */
    private List<AnyItem> itemList;
    /**
     * Every tap and long-press handler checks this before acting, so false turns the rows into
     * display only.
     */
    private boolean enable = true;
    /**
     * Only VH1 rows read this: 0 makes cvLayout INVISIBLE, so it still takes up its space, and any
     * other value, including the default 1, shows it.
     */
    private int mHiddenType = 1;
    /**
     * Only VH1 rows read this: 0 shows the iv_gov read-state icon and any other value hides it.
     */
    private int isShowMark = 0;//标记

    /**
     * The user record is read once, when the adapter is built, so a login change later is not seen
     * by an existing adapter; a null value is treated as "not unitType 2" everywhere.
     */
    private LoginRecord.object mUserInfo;

    public HiddenAdapter(Activity activity) {
        this.activity = activity;
        mUserInfo = LoginUtil.getUserInfo();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView asks for no view types or bindings
        // before setItemList supplies data.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field is the view type, and it must be one of the values that
        // onCreateViewHolder switches on; any other value gets the error holder.
        return itemList.get(position).type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VH1) {
            VH1 viewHolder = (VH1) holder;
            // The holder view is shown only on the row at position 0 and hidden on every other
            // row; it is set either way because recycled rows would otherwise keep their old
            // visibility.
            viewHolder.holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // For type 0 rows the AnyItem payload must be a NotZgRiskDetailRecord.ObjectBean, or
            // this cast throws.
            final NotZgRiskDetailRecord.ObjectBean bean = (NotZgRiskDetailRecord.ObjectBean) itemList.get(position).object;
            String source = StringUtil.empty(bean.source);
            // A null or empty source is shown as "人工排查" in the same blue as the explicit "人工排查"
            // case below, so both look identical.
            if (TextUtils.isEmpty(source)) {
                viewHolder.tv_source.setText("人工排查");
                viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
            } else {
                viewHolder.tv_source.setText(source);
                // Each of the five known source strings gets its own colour; any other non-empty
                // text is still shown, in the default dark colour cl_101010.
                switch (source) {
                    case "人工排查":
                        viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
                        break;
                    case "微信上报":
                        viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_36BF11));
                        break;
                    case "工控监测":
                        viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_ff2d55));
                        break;
                    case "视频分析":
                        viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_F3D000));
                        break;
                    case "定位围栏":
                        viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_FF9100));
                        break;
                    default:
                        viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                }
            }
            // dangerLevel 0, 1 and 2 get their own labels, and every other value, such as 3 or -1,
            // falls through to "其他日常管理".
            if (bean.dangerLevel == 0) {
                viewHolder.tv6.setText("隐患等级：一般隐患");
            } else if (bean.dangerLevel == 1) {
                viewHolder.tv6.setText("隐患等级：重大隐患");
            } else if (bean.dangerLevel == 2) {
                viewHolder.tv6.setText("隐患等级：疑似重大隐患");
            } else {
                viewHolder.tv6.setText("隐患等级：其他日常管理");
            }
            if (this.isShowMark == 0) {
                viewHolder.iv_gov.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_gov.setVisibility(View.GONE);
            }
            // alreadyRead 0, 1 and 2 each pick an icon, and any other value uses zf_unread; the
            // icon is set even when iv_gov was just hidden.
            switch (bean.alreadyRead) {
                case 0:
                    viewHolder.iv_gov.setBackgroundResource(R.drawable.unread);
                    break;
                case 1:
                    viewHolder.iv_gov.setBackgroundResource(R.drawable.read);
                    break;
                case 2:
                    viewHolder.iv_gov.setBackgroundResource(R.drawable.zf_read);
                    break;
                default:
                    viewHolder.iv_gov.setBackgroundResource(R.drawable.zf_unread);
                    break;
            }

            if (this.mHiddenType == 0) {
                viewHolder.cvLayout.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.cvLayout.setVisibility(View.VISIBLE);
            }
            // States 1, 4 and 6 share the "awaiting rectification" layout, with 4 and 6 only
            // changing the badge below. Any other state goes to the else branch.
            if (bean.rectifyState == 1 || bean.rectifyState == 4 || bean.rectifyState == 6) {
                // The delay tag shows only when appFlag is 1, and is set in both cases so a
                // recycled row does not keep it.
                viewHolder.tv_delay.setVisibility(bean.appFlag == 1 ? View.VISIBLE : View.GONE);
                viewHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
                // These red values are defaults for this branch; the rectifyState check further
                // down always replaces both the state text colour and the bottom button
                // background.
                viewHolder.tv_state.setTextColor(Color.parseColor("#FB2103"));
                viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FB2103"));

                // unitType 2 users see the name field labelled as a location instead of a name;
                // the same rule is repeated in every bind branch.
                if (mUserInfo != null && mUserInfo.unitType == 2) {
                    viewHolder.tv1.setText("  隐患位置：" + bean.dangerName);
                } else {
                    viewHolder.tv1.setText("  隐患名称：" + bean.dangerName);
                }

                viewHolder.tv_desc.setText(bean.dangerDesc);
                viewHolder.tv_desc.setSelected(true);
                // The string goes through Html.fromHtml, so any markup in the user name is
                // rendered, and getOrglevelName adds the org level in full-width brackets or
                // nothing.
                viewHolder.tv2.setText(Html.fromHtml("整改责任人：" + bean.rectifyUserName + getOrglevelName(bean.rectifyOrgLevelName)));
                viewHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                viewHolder.tv3.setText("发现时间：" + bean.discoverTime);
                String rectifyTerm = bean.rectifyTerm;
                viewHolder.tv4.setText("计划整改时间：" + rectifyTerm);

                // The original deadline row appears only when oldRectifyTerm has text, and
                // visibility is set both ways because of recycling.
                boolean oldRectifyTerm = !TextUtils.isEmpty(bean.oldRectifyTerm);
                viewHolder.tv5.setVisibility(oldRectifyTerm ? View.VISIBLE : View.GONE);
                if (oldRectifyTerm) {
                    viewHolder.tv5.setText("原定期限：" + bean.oldRectifyTerm);
                }

                // This layout always shows the single-button bottom bar and hides the two-button
                // bar, whose tv_refuse and tv_accept are never set here.
                viewHolder.fl1_bottom.setVisibility(View.VISIBLE);
                viewHolder.ll2_bottom.setVisibility(View.GONE);

                // desc collects pending-review notices. For example, with deptApproveState 0,
                // delayApprResult 0 and delayTimes 1 it becomes "待审核    延期待审核（安全员）"; with
                // delayTimes 2 the second part names 安全负责人; with delayTimes null only "待审核"
                // remains.
                String desc = "";
                if (bean.deptApproveState==0) {
                    desc+=("待审核");
                }


                Integer delayTimes = bean.delayTimes;
                // delayApprResult is an Integer that may be null, so it is checked before the
                // comparison unboxes it, which would otherwise throw.
                if (bean.delayApprResult!=null&&bean.delayApprResult == 0){
                    // The four-space separator is added only when a first notice already exists,
                    // so a lone delay notice has no leading spaces.
                    if (StringUtils.isNotBlank(desc)){
                        desc+="    ";
                    }
                    if (delayTimes!=null) {
                        if (delayTimes == 1) {
                            desc += ("延期待审核（安全员）");
                        } else {
                            desc += ("延期待审核（安全负责人）");
                        }
                    }
                }
                // Any pending notice takes the slogan's place in red; the slogan is used only when
                // desc is empty or blank.
                if (StringUtils.isNotBlank(desc)) {
                    viewHolder.tv1_bottom_desc.setText(desc);
                    viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                } else {

                    // The slogan depends on unitType first and the danger level second. Every
                    // branch sets a colour here.
                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        viewHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，保障安全！");
                        viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    }else {
                        if (bean.dangerLevel == 0) {
                            viewHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，安全生产！");
                            viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                        } else {
                            if (bean.dangerLevel == 3) {
                                viewHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                                viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                            } else {
                                viewHolder.tv1_bottom_desc.setText("疑似重大或重大隐患，请立即整改！");
                                viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                            }
                        }
                    }
                }

                viewHolder.iv_right.setImageResource(R.drawable.ic_mission_teri);
                // State 4 gives the yellow "整改不合格" badge, 6 the red "超期未整改", and the remaining
                // case, 1, the orange "未整改". setBackgroundResource replaces the colour set
                // earlier.
                if (bean.rectifyState == 4) {
                    viewHolder.tv_state.setText("整改不合格");
                    viewHolder.tv_state.setTextColor(activity.getResources().getColor(R.color.cl_yellow));
                    viewHolder.tv1_bottom_right.setBackgroundResource(R.drawable.bg_drawable_yellow);
                } else if (bean.rectifyState == 6) {
                    viewHolder.tv_state.setText("超期未整改");
                    viewHolder.tv_state.setTextColor(activity.getResources().getColor(R.color.cl_red));
                    viewHolder.tv1_bottom_right.setBackgroundResource(R.drawable.bg_drawable_red);
                } else {
                    viewHolder.tv_state.setText("未整改");
                    viewHolder.tv_state.setTextColor(activity.getResources().getColor(R.color.cl_orange));
                    viewHolder.tv1_bottom_right.setBackgroundResource(R.drawable.bg_drawable_orange);
                }
                viewHolder.tv1_bottom_right.setText("查看详情");
                // The lambdas capture this row's bean, and each bind sets them again, so a
                // recycled row always opens the record it now shows.
                viewHolder.fl_root.setOnClickListener(view -> startZgActivity(bean, view));
                viewHolder.fl_root.setOnLongClickListener(view -> onLongPressRectifyUser(bean, view));
            } else {
                // Rows outside states 1, 4 and 6 never show the old deadline or delay tag, so both
                // are hidden explicitly.
                viewHolder.tv5.setVisibility(View.GONE);
                viewHolder.tv_delay.setVisibility(View.GONE);
                viewHolder.tv_desc.setText(bean.dangerDesc);
                // State 2 means rectified and awaiting acceptance. The row turns green and shows
                // the responsible person and rectification time instead of the discovery and
                // planned times.
                if (bean.rectifyState == 2) {
                    viewHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_green);
                    viewHolder.tv_state.setTextColor(Color.parseColor("#00CE1E"));
                    viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#00CE1E"));

                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        viewHolder.tv1.setText("  隐患位置：" + bean.dangerName);
                    } else {
                        viewHolder.tv1.setText("  隐患名称：" + bean.dangerName);
                    }
                    viewHolder.tv2.setText("隐患状态：已整改完毕，待验收");
                    viewHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    viewHolder.tv3.setText("整改责任人：" + bean.rectifyUserName);

                    String rectifyTime = bean.rectifyTime;
                    // A null or empty rectification time is shown as "无数据" instead of a blank
                    // value.
                    viewHolder.tv4.setText("整改时间：" + (TextUtils.isEmpty(rectifyTime) ? "无数据" : rectifyTime));

                    viewHolder.fl1_bottom.setVisibility(View.VISIBLE);
                    viewHolder.ll2_bottom.setVisibility(View.GONE);
                    // Only text is set here; the colour is left to the deptApproveState check
                    // after the state branches.
                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        viewHolder.tv1_bottom_desc.setText("应急网格化，众治保平安! ");
                    }else {
                        if (bean.dangerLevel == 3) {
                            viewHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        } else {
                            viewHolder.tv1_bottom_desc.setText("警钟长鸣，安全生产！");
                        }
                    }


                    viewHolder.iv_right.setImageResource(R.drawable.ic_mission_smile);
                    viewHolder.tv_state.setText("待验收");
                    viewHolder.tv1_bottom_right.setText("查看报告");
                    // State 2 rows open the acceptance-waiting screen instead of the rectification
                    // screen.
                    viewHolder.fl_root.setOnClickListener(view -> openWaitActivity(bean, view));
                } else if (bean.rectifyState == 3) {
                    viewHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_blue);
                    viewHolder.tv_state.setTextColor(Color.parseColor("#64A1FF"));
                    viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#64A1FF"));

                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        viewHolder.tv1.setText("  隐患位置：" + bean.dangerName);
                    } else {
                        viewHolder.tv1.setText("  隐患名称：" + bean.dangerName);
                    }

                    viewHolder.tv2.setText("隐患状态：已验收闭环");
                    viewHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    // A null officer name becomes an empty string so the label does not read
                    // "null".
                    viewHolder.tv3.setText("验收专员：" + (bean.acceptUserName == null ? "" : bean.acceptUserName));

                    String acceptTime = bean.acceptTime;
                    viewHolder.tv4.setText("闭环时间：" + (TextUtils.isEmpty(acceptTime) ? "无数据" : acceptTime));
                    viewHolder.fl1_bottom.setVisibility(View.VISIBLE);
                    viewHolder.ll2_bottom.setVisibility(View.GONE);

                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        viewHolder.tv1_bottom_desc.setText("应急网格化，众治保平安! ");
                    }else {
                        if (bean.dangerLevel == 3) {
                            viewHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        } else {
                            viewHolder.tv1_bottom_desc.setText("警钟长鸣，安全生产！");
                        }
                    }

                    viewHolder.iv_right.setImageResource(R.drawable.ic_mission_ok);
                    viewHolder.tv_state.setText("已验收");
                    viewHolder.tv1_bottom_right.setText("查看详情");
                    // State 3 rows open the accepted-record screen.
                    viewHolder.fl_root.setOnClickListener(view -> openOkActivity(bean, view));
                }

                // This runs after the state-specific slogans on purpose: deptApproveState 0
                // overwrites the slogan with a red "待审核", and any other value forces the dark
                // colour onto whatever slogan was set.
                if (bean.deptApproveState==0){
                    viewHolder.tv1_bottom_desc.setText("待审核");
                    viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                }else{
                    viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                }


                // The long-press handler is set for every row in this branch, whatever its state,
                // and opens the responsible user's details like the 1/4/6 branch.
                viewHolder.fl_root.setOnLongClickListener(view -> onLongPressRectifyUserInfo(bean, view));
            }
        } else if (holder instanceof VH5) {//离线缓存未整改
            VH5 viewHolder = (VH5) holder;
            viewHolder.holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // The payload must be a DynamicUploadParamBean, or this cast throws.
            DynamicUploadParamBean bean = (DynamicUploadParamBean) itemList.get(position).object;
            viewHolder.tv_source.setText("人工排查");
            viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
            if (bean.dangerLevel == 0) {
                viewHolder.tv6.setText("隐患等级：一般隐患");
            } else if (bean.dangerLevel == 1) {
                viewHolder.tv6.setText("隐患等级：重大隐患");
            } else if (bean.dangerLevel == 2) {
                viewHolder.tv6.setText("隐患等级：疑似重大隐患");
            } else {
                viewHolder.tv6.setText("隐患等级：其他日常管理");
            }


            viewHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
            viewHolder.tv_state.setTextColor(Color.parseColor("#FB2103"));
            viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FB2103"));

            if (mUserInfo != null && mUserInfo.unitType == 2) {
                viewHolder.tv1.setText("  隐患位置：" + bean.dangerName);
            } else {
                viewHolder.tv1.setText("  隐患名称：" + bean.dangerName);
            }
            viewHolder.tv_desc.setText(bean.dangerDesc);
            viewHolder.tv_desc.setSelected(true);
            // The red "（离线缓存）" marker after the name, rendered through Html.fromHtml, is what
            // tells these cached rows apart from online ones.
            viewHolder.tv2.setText(Html.fromHtml("整改责任人：" + bean.rectifyUserName + "<font color=#FF3333>    （离线缓存）</font>"));
            viewHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            viewHolder.tv3.setText("发现时间：" + bean.discoverTime);

            String rectifyTerm = bean.rectifyTerm;
            viewHolder.tv4.setText("计划整改时间：" + rectifyTerm);
            // Cached rows have no original deadline, so tv5 is always hidden.
            viewHolder.tv5.setVisibility(View.GONE);
            viewHolder.fl1_bottom.setVisibility(View.VISIBLE);
            viewHolder.ll2_bottom.setVisibility(View.GONE);
            // The slogan follows the same unitType-then-dangerLevel rules as online rows, with red
            // text only for levels 1 and 2 and other values above 0.
            if (mUserInfo != null && mUserInfo.unitType == 2) {
                viewHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，保障安全 ！");
                viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            }else {
                if (bean.dangerLevel == 0) {
                    viewHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，安全生产！");
                    viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                } else {
                    if (bean.dangerLevel == 3) {
                        viewHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    } else {
                        viewHolder.tv1_bottom_desc.setText("疑似重大或重大隐患，请立即整改！");
                        viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                    }
                }
            }

            viewHolder.iv_right.setImageResource(R.drawable.ic_mission_teri);

            viewHolder.tv_state.setText("未整改");
            viewHolder.tv1_bottom_right.setText("查看详情");
            // No long-press handler is set on cached rows; the tap opens the rectification screen
            // with the cached bean.
            viewHolder.fl_root.setOnClickListener(view -> startZgActivityForDynamic(bean, view));
        } else if (holder instanceof VH6) {//离线缓存未整改
            // Type 5 rows hold an offline HiddenDangers bean. The AnyItem itself is kept because
            // the tap handler also needs its index and beanOut fields.
            VH6 viewHolder = (VH6) holder;
            viewHolder.holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            AnyItem anyItem = itemList.get(position);
            HiddenDangers bean = (HiddenDangers) anyItem.object;
            viewHolder.tv_source.setText("人工排查");
            viewHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
            if (bean.dangerLevel == 0) {
                viewHolder.tv6.setText("隐患等级：一般隐患");
            } else if (bean.dangerLevel == 1) {
                viewHolder.tv6.setText("隐患等级：重大隐患");
            } else if (bean.dangerLevel == 2) {
                viewHolder.tv6.setText("隐患等级：疑似重大隐患");
            } else {
                viewHolder.tv6.setText("隐患等级：其他日常管理");
            }

            viewHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
            viewHolder.tv_state.setTextColor(Color.parseColor("#FB2103"));
            viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FB2103"));

            if (mUserInfo != null && mUserInfo.unitType == 2) {
                viewHolder.tv1.setText("  隐患位置：" + bean.dangerName);
            } else {
                viewHolder.tv1.setText("  隐患名称：" + bean.dangerName);
            }
            viewHolder.tv_desc.setText(bean.dangerDesc);
            viewHolder.tv_desc.setSelected(true);
            viewHolder.tv2.setText(Html.fromHtml("整改责任人：" + bean.rectifyUserName + "<font color=#FF3333>    （离线缓存）</font>"));
            viewHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            viewHolder.tv3.setText("发现时间：" + bean.discoverTime);

            String rectifyTerm = bean.rectifyTerm;
            viewHolder.tv4.setText("计划整改时间：" + rectifyTerm);
            viewHolder.tv5.setVisibility(View.GONE);
            viewHolder.fl1_bottom.setVisibility(View.VISIBLE);
            viewHolder.ll2_bottom.setVisibility(View.GONE);
            if (mUserInfo != null && mUserInfo.unitType == 2) {
                viewHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，保障安全 ！");
                viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            }else {
                if (bean.dangerLevel == 0) {
                    viewHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，安全生产！");
                    viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                } else {
                    if (bean.dangerLevel == 3) {
                        viewHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    } else {
                        viewHolder.tv1_bottom_desc.setText("疑似重大或重大隐患，请立即整改！");
                        viewHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                    }
                }
            }

            viewHolder.iv_right.setImageResource(R.drawable.ic_mission_teri);

            viewHolder.tv_state.setText("未整改");
            viewHolder.tv1_bottom_right.setText("查看详情");
            // The AnyItem is passed along with the bean so its index and beanOut go into the
            // intent.
            viewHolder.fl_root.setOnClickListener(view -> startZgActivityForHidden(bean, anyItem, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0, 4 and 5 inflate the same hidden_item_layout and differ only in the holder
        // class, which decides which bind branch runs; footer, no-data and error holders are left
        // unbound by onBindViewHolder.
        switch (viewType) {
            case 2://没有数据层
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout1, parent, false));
            case 1://footer
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
            case 4:
                return new VH5(LayoutInflater.from(parent.getContext()).inflate(R.layout.hidden_item_layout, parent, false));
            case 5:
                return new VH6(LayoutInflater.from(parent.getContext()).inflate(R.layout.hidden_item_layout, parent, false));
            case 0://item
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.hidden_item_layout, parent, false));
            default://error
                return new VH4(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_error_layout1, parent, false));
        }
    }

    /**
     * With enable false, taps do nothing, and long presses still return true, so the event is
     * consumed without any action.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The new value is read on the next bind, so rows already on screen keep their look until they
     * are rebound.
     */
    public void setHiddenAdapterType(int type) {
        this.mHiddenType = type;
    }

    //1是没标记，0是有标记
    public void setIsShowMark(int isShowMark) {
        this.isShowMark = isShowMark;
    }

    //查看详情
    private void startZgActivity(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        // Both paths send the record id and discoverer id as strings. Without a network, the whole
        // bean is also attached under "bean", so the started screen receives the record itself as
        // well as the ids.
        if (enable) {
            if (JudgeNetUtil.hasNet(activity)) {
                Intent intent = new Intent(activity, ZgStartOrTransActivity.class);
                intent.putExtra("id", "" + bean.id);
                intent.putExtra("disUserId", "" + bean.discoverUserId);
                activity.startActivityForResult(intent, 10086);
            } else {
                Intent intent = new Intent(activity, ZgStartOrTransActivity.class);
                intent.putExtra("id", "" + bean.id);
                intent.putExtra("disUserId", "" + bean.discoverUserId);
                intent.putExtra("bean", bean);
                activity.startActivityForResult(intent, 10086);
            }
        }
    }

    /**
     * Returning true consumes the long press even when enable is false, so the row's click
     * listener does not also fire.
     */
    private boolean onLongPressRectifyUser(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        if (enable) {
            LoginUtil.toUserDetail(activity, bean.rectifyUserId, bean.rectifyUserName);
        }
        return true;
    }

    //用全角括号包裹组织层级名称
    private String getOrglevelName(String orgLevelName) {
        // A null or empty level gives an empty string, so nothing is appended; a level "A" becomes
        // "（A）".
        if (TextUtils.isEmpty(orgLevelName)) {
            return "";
        }
        return "（" + orgLevelName + "）";
    }

    /**
     * The state, id and discoverer id all go as strings through IntentUtil, so a state of 2
     * arrives as "2".
     */
    private void openWaitActivity(NotZgRiskDetailRecord.ObjectBean bean, View view) {

        if (enable) {
            IntentUtil.startActivityWithThreeString(activity, YSWaitActivity.class, "state", bean.rectifyState + "", "id", "" + bean.id, "disUserId", "" + bean.discoverUserId);
        }
    }

    //查看详情
    private void openOkActivity(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        // Same extras as openWaitActivity, sent to YSOkActivity, and a no-op while enable is
        // false.
        if (enable) {
            IntentUtil.startActivityWithThreeString(activity, YSOkActivity.class, "state", bean.rectifyState + "", "id", "" + bean.id, "disUserId", "" + bean.discoverUserId);
        }
    }

    /**
     * Behaves the same as onLongPressRectifyUser and consumes the long press in every case.
     */
    private boolean onLongPressRectifyUserInfo(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        if (enable) {
            LoginUtil.toUserDetail(activity, bean.rectifyUserId, bean.rectifyUserName);
        }
        return true;
    }

    //查看详情
    private void startZgActivityForDynamic(DynamicUploadParamBean bean, View view) {
        // The id extra is always an empty string for cached rows. Online, only the two strings are
        // sent; offline, the cached bean goes under "dongTaibean" with type 5, and the screen
        // starts through IntentUtil.startIntent with no request code.
        if (enable) {
            //判断是否有网
            if (JudgeNetUtil.hasNet(activity)) {//有网
                IntentUtil.startActivityWithTwoString(activity, ZgStartOrTransActivity.class, "id", "" , "disUserId", "" + bean.discoverUserId);
            } else {//没网
                Intent intent = new Intent(activity, ZgStartOrTransActivity.class);
                intent.putExtra("id", "");
                intent.putExtra("disUserId", "" + bean.discoverUserId);
                intent.putExtra("dongTaibean", bean);
                intent.putExtra("type", 5);
                IntentUtil.startIntent(activity, intent);
            }
        }
    }

    /**
     * Like startZgActivityForDynamic, but offline it sends the HiddenDangers bean as "hiddenBean"
     * along with the AnyItem's index and beanOut under "index" and "xjBean", and type 6.
     */
    private void startZgActivityForHidden(HiddenDangers bean,AnyItem anyItem, View view) {
        if (enable) {
            //判断是否有网
            if (JudgeNetUtil.hasNet(activity)) {//有网
                IntentUtil.startActivityWithTwoString(activity, ZgStartOrTransActivity.class, "id", "" , "disUserId", "" + bean.discoverUserId);
            } else {//没网
                Intent intent = new Intent(activity, ZgStartOrTransActivity.class);
                intent.putExtra("id", "");
                intent.putExtra("disUserId", "" + bean.discoverUserId);
                intent.putExtra("hiddenBean", bean);
                intent.putExtra("index",anyItem.index);
                intent.putExtra("xjBean",anyItem.beanOut);
                intent.putExtra("type", 6);
                IntentUtil.startIntent(activity, intent);
            }
        }
    }

    static class VH1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.holder)
        View holder;

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;

        @ViewInject(id = R.id.iv_gov)
        ImageView iv_gov;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv1)
        TextView tv1;

        @ViewInject(id = R.id.tv_source)
        TextView tv_source;

        @ViewInject(id = R.id.tv6)
        TextView tv6;

        @ViewInject(id = R.id.tv2)
        TextView tv2;

        @ViewInject(id = R.id.tv_delay)
        TextView tv_delay;

        @ViewInject(id = R.id.tv_desc)
        TextView tv_desc;

        @ViewInject(id = R.id.tv3)
        TextView tv3;

        @ViewInject(id = R.id.tv4)
        TextView tv4;

        @ViewInject(id = R.id.tv5)
        TextView tv5;

        @ViewInject(id = R.id.tv1_bottom_desc)
        TextView tv1_bottom_desc;

        @ViewInject(id = R.id.fl1_bottom)
        FrameLayout fl1_bottom;

        @ViewInject(id = R.id.tv1_bottom_right)
        TextView tv1_bottom_right;

        @ViewInject(id = R.id.ll2_bottom)
        LinearLayout ll2_bottom;

        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;

        @ViewInject(id = R.id.tv_accept)
        TextView tv_accept;

        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;

        @ViewInject(id = R.id.cvLayout)
        CardView cvLayout;

        public VH1(@NonNull View itemView) {
            super(itemView);
            // The ids must exist in hidden_item_layout, because that is the only layout this
            // holder is created with.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Footer holder, inflated from mission_footer_layout; it declares no fields, and
     * onBindViewHolder binds nothing into it.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        public VH2(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * No-data holder for type 2, inflated from mission_holder_no_data_layout1 and shown as it is.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        public VH3(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Error holder for any unknown view type, inflated from mission_holder_error_layout1 and never
     * bound.
     */
    static class VH4 extends RecyclerView.ViewHolder {
        public VH4(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for offline type 4 rows. It lacks VH1's tv_delay and cvLayout, which the type 4 bind
     * branch never touches.
     */
    static class VH5 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.holder)
        View holder;

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;

        @ViewInject(id = R.id.iv_gov)
        ImageView iv_gov;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv1)
        TextView tv1;

        @ViewInject(id = R.id.tv_source)
        TextView tv_source;

        @ViewInject(id = R.id.tv6)
        TextView tv6;

        @ViewInject(id = R.id.tv2)
        TextView tv2;

        @ViewInject(id = R.id.tv_desc)
        TextView tv_desc;

        @ViewInject(id = R.id.tv3)
        TextView tv3;

        @ViewInject(id = R.id.tv4)
        TextView tv4;

        @ViewInject(id = R.id.tv5)
        TextView tv5;

        @ViewInject(id = R.id.tv1_bottom_desc)
        TextView tv1_bottom_desc;

        @ViewInject(id = R.id.fl1_bottom)
        FrameLayout fl1_bottom;

        @ViewInject(id = R.id.tv1_bottom_right)
        TextView tv1_bottom_right;

        @ViewInject(id = R.id.ll2_bottom)
        LinearLayout ll2_bottom;

        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;

        @ViewInject(id = R.id.tv_accept)
        TextView tv_accept;

        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;

        public VH5(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for offline type 5 rows, with the same fields as VH5 and bound by the VH6 branch.
     */
    static class VH6 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.holder)
        View holder;

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;

        @ViewInject(id = R.id.iv_gov)
        ImageView iv_gov;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv1)
        TextView tv1;

        @ViewInject(id = R.id.tv_source)
        TextView tv_source;

        @ViewInject(id = R.id.tv6)
        TextView tv6;

        @ViewInject(id = R.id.tv2)
        TextView tv2;

        @ViewInject(id = R.id.tv_desc)
        TextView tv_desc;

        @ViewInject(id = R.id.tv3)
        TextView tv3;

        @ViewInject(id = R.id.tv4)
        TextView tv4;

        @ViewInject(id = R.id.tv5)
        TextView tv5;

        @ViewInject(id = R.id.tv1_bottom_desc)
        TextView tv1_bottom_desc;

        @ViewInject(id = R.id.fl1_bottom)
        FrameLayout fl1_bottom;

        @ViewInject(id = R.id.tv1_bottom_right)
        TextView tv1_bottom_right;

        @ViewInject(id = R.id.ll2_bottom)
        LinearLayout ll2_bottom;

        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;

        @ViewInject(id = R.id.tv_accept)
        TextView tv_accept;

        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;

        public VH6(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * The given list is stored as it is and every row is rebound through notifyDataSetChanged;
     * passing null empties the view, because getItemCount treats null as zero.
     */
    public void setItemList(List<AnyItem> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }
}
